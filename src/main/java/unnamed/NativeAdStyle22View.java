/*
 * Binds the native ad base view to the style-22 layout. Only three slots are filled: the icon
 * image, the close button used as the call-to-action, and the inflated root, which also serves as
 * the banner container; title, description, advertiser, tag and logo all return null, so the base
 * class must tolerate missing views. initViews does nothing, so no view references are cached and
 * each getter looks its view up in rootView on every call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle22View extends NativeAdView5 {

    /**
     * rootView, read by the getters below, comes from NativeAdView5.
     */
    public NativeAdStyle22View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // The layout whose ids iv_ad_icon and close_btn are looked up by the getters below.
        int result = R.layout.yg_sdk_native_ad_style_22;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This style has no title slot; the null goes back to the caller unchanged.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // findViewById returns null if the layout lacks iv_ad_icon, so callers should check the
        // result.
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The whole inflated root is the banner container, the same object getRootView returns.
        ViewGroup result = rootView;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Same rootView as getBannerContainer; the @NonNull promise holds only if the base class
        // has set rootView.
        ViewGroup result = rootView;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }


    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The close button id, not a dedicated one, is returned as the call-to-action view.
        View result = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1711434612438L)


            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }
}
