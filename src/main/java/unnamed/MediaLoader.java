/*
 * Loads images with Glide and Lottie animations into views, choosing the loader by comparing the
 * lowercased URL ending with three decoded extension strings. Some animation paths hand the URL
 * straight to LottieAnimationView, while loadAnimationFromUrl first probes it on TaskExecutor and
 * branches on the response content type. Most entry points return at once on an empty URL or null
 * view, but loadAnimationWithCallback, loadLocalAnimation and preloadAnimation do not check the
 * view or URL the same way. Non-animation URLs in loadAnimation fall back to loadImageDefault,
 * which calls loadImageResized with no size override.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    /**
     * These suffixes are compared against url.toLowerCase(), so they match only if they are
     * lowercase themselves.
     */
    private static final String imageExtension = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String lottieExtension = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String otherAnimationExtension = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Runs on TaskExecutor rather than the calling thread. It opens the URL itself and gives up
     * silently on an error stream or on any status other than 200. Otherwise it chooses zip-stream
     * loading or plain URL loading by the content type.
     */
    private static void loadAnimationFromUrl(LottieAnimationView animationView, String url) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Open a connection to that URL.
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    urlConnection.connect();

                    // Indicates the server returned an error code.
                    if (urlConnection.getErrorStream() != null || urlConnection.getResponseCode() != 200) {
                        return;
                    }

                    String contentType = urlConnection.getContentType();
                    // The zip branch reads the composition from this connection's own stream. The
                    // stream and connection stay open until the success listener closes them.
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        final InputStream is = urlConnection.getInputStream();
                        final ZipInputStream zipStream = new ZipInputStream(is);
                        LottieCompositionFactory.fromZipStream(zipStream, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition composition) {
                                // Playback loops forever, and the streams are closed only after
                                // the composition has been applied.
                                animationView.setComposition(composition);
                                animationView.setRepeatCount(LottieDrawable.INFINITE);
                                animationView.playAnimation();

                                try {
                                    zipStream.close();
                                    is.close();
                                    urlConnection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // In this branch the view downloads the URL again itself. This connection
                        // was used only to read the headers, so it is disconnected.
                        animationView.setAnimationFromUrl(url);
                        animationView.setRepeatCount(LottieDrawable.INFINITE);
                        animationView.playAnimation();
                        urlConnection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both animation extensions go straight to the view and play without setting a repeat count,
     * unlike applyAnimationUrl, which loops. Anything else is treated as an image and loaded at
     * the view's own size.
     */
    public static void loadAnimation(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        if (url.toLowerCase().endsWith(lottieExtension)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else if (url.toLowerCase().endsWith(otherAnimationExtension)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else {
            loadImageDefault(context, animationView, url);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url, int failedDraw) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // URLs with the image extension cache the source data on disk and get no error drawable.
        // All other URLs get failedDraw as both the error and the fallback image.
        if (url.toLowerCase().endsWith(imageExtension)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .error(failedDraw)
                    .fallback(failedDraw);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * fromUrlSync blocks the calling thread until the URL has been fetched and parsed. Exceptions
     * from the load or from applying its result are caught and printed.
     */
    public static void loadLocalAnimation(LottieAnimationView animationView, String url) {
        try {
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppActionHelper.getApplication(), url).getValue();
            animationView.setComposition(composition);
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Told whether the animation (or its fallback image) loaded. */
    public interface LoadCallback {
        void success();

        void error();
    }

    /**
     * With an animation URL, success and error come from Lottie's composition and failure
     * listeners. Without one, Glide loads imgUrl at immediate priority, and its listener reports
     * the outcome. Both Glide callbacks return false, so Glide still sets the drawable or error
     * image on the view. A null callback is allowed because every call to it is guarded.
     */
    public static void loadAnimationWithCallback(LottieAnimationView animationView, String animUrl, String imgUrl, LoadCallback callback) {
        if (!TextUtils.isEmpty(animUrl)) {
            applyAnimationUrl(animationView, animUrl, (composition) -> {
                if (callback != null)
                    callback.success();
            }, (error) -> {
                if (callback != null)
                    callback.error();
            });
        } else {
            Glide.with(animationView.getContext())
                .load(imgUrl)
                .priority(Priority.IMMEDIATE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null)
                            callback.error();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null)
                            callback.success();
                        return false;
                    }
                }).into(animationView);
        }
    }

    public static void playAnimationFromUrl(LottieAnimationView animationView, String url) {
        applyAnimationUrl(animationView, url, null, null);
    }

    /**
     * The failure listener replaces any the view already had, while the composition listener is
     * added to the view. Null listeners are skipped, which is how playAnimationFromUrl calls this.
     * Playback is set to loop forever.
     */
    public static void applyAnimationUrl(LottieAnimationView animationView, String url, LottieOnCompositionLoadedListener listener, LottieListener<Throwable> failure) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        animationView.setAnimationFromUrl(url);
        if (failure != null)
            animationView.setFailureListener(failure);
        if (listener != null)
            animationView.addLottieOnCompositionLoadedListener(listener);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
    }

    /**
     * Warms the cache: animations go to LottieCache, everything else to Glide.
     */
    public static void preloadMedia(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) {
            return;
        }
        // Only the Lottie extension is preloaded into Lottie's cache. The other animation
        // extension falls through to Glide's preload like any image, and animationView is used
        // only in the null check.
        if (url.toLowerCase().endsWith(lottieExtension)) {
            LottieCompositionFactory.fromUrl(AppActionHelper.getApplication(), url);
        } else {
            Glide.with(context).load(url).preload();
        }
    }

    /**
     * Unlike preloadMedia, this makes no empty-URL check before starting the fetch.
     */
    public static void preloadAnimation(String url) {
        LottieCompositionFactory.fromUrl(AppActionHelper.getApplication(), url);
    }

    public static void loadImageResized(Context context, ImageView imageView, String url, int targetW, int targetH) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // The image-extension branch adds DATA disk caching. Both branches apply the override only
        // when width and height are both positive. For example, 200 by 0 applies no override, and
        // Glide sizes the image to the view.
        if (url.toLowerCase().endsWith(imageExtension)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            if (targetW > 0 && targetH > 0) {
                requestOptions = requestOptions.override(targetW, targetH);
            }

            Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions();

            if (targetW > 0 && targetH > 0) {
                requestOptions = requestOptions.override(targetW, targetH);
            }

            Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
        }
    }

    /**
     * Width and height of 0 mean no override, so Glide sizes the image to the view.
     */
    public static void loadImageDefault(Context context, ImageView imageView, String url) {
        loadImageResized(context, imageView, url, 0, 0);
    }

    /**
     * Passes a null callback, so the load result is not reported to anyone.
     */
    public static void loadAnimationWithFallback(LottieAnimationView animationView, String animUrl, String imgUrl) {
        loadAnimationWithCallback(animationView, animUrl, imgUrl, null);
    }
}
