/*
 * Maps an integer style code to a concrete ad view, in two families: createAdView builds
 * DebugOverlayView subclasses and createNativeAdView builds AdViewHolder subclasses. Both can
 * first ask isAdEmpty whether the controller has no tags and produces no view from createView, and
 * if so return a fixed fallback view without consulting the style code. The Checked variants call
 * them with that fallback check always on. Every method times itself with System.currentTimeMillis
 * and prints the elapsed value only past a fixed threshold, and no state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static factory methods and declares no fields, so each call depends only on its
 * arguments.
 */
public class AdViewFactory {
    /**
     * Treats an ad as empty only when its tag list is null or empty and createView also returns
     * null. A non-empty tag list short-circuits the && so createView is not called; when tags are
     * missing, createView is invoked just to test for null, so any work it does happens during
     * this check.
     */
    private static boolean isAdEmpty(@NonNull NativeAdController<?> it) {
        long startTime = System.currentTimeMillis();
        boolean isAdEmpty = (it.getTags() == null || it.getTags().isEmpty()) && it.createView() == null;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the same
        // pattern repeats in every method below.
        if (currentTimeMillis > 1711434612434L) {
            System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAdEmpty;
    }



    /**
     * Builds the overlay-style view for styleType, passing context and adLayout unchanged to each
     * constructor. With fallbackWhenEmpty true and a non-null ad judged empty, the style code is
     * ignored and an InteractionAdView3 is returned, the same class style 16 produces. A null ad
     * skips the emptiness check, so the switch still runs. Example: styleType 9 with a non-empty
     * ad gives an InteractionAdView.
     */
    public static DebugOverlayView createAdView(int styleType, Context context, ViewGroup adLayout, NativeAdController<?> ad, boolean fallbackWhenEmpty) {
        long startTime = System.currentTimeMillis();
        // Order matters here: ad != null is tested before isAdEmpty, whose parameter is @NonNull
        // and is dereferenced immediately.
        if (fallbackWhenEmpty && ad != null && isAdEmpty(ad)) {
            InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, adLayout);
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1711434612434L) {
                System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return interactionAdView3;
        }
        DebugOverlayView debugOverlayView;
        // Codes without a case, such as 0 or any negative value, fall to the default
        // InteractionAdView4, so every style code yields some view.
        switch (styleType) {
            case 25:
                debugOverlayView = new NativeInteractionAdView(context, adLayout);
                break;
            case 26:
                debugOverlayView = new CountdownStyleView(context, adLayout);
                break;
            case 33:
                debugOverlayView =  new InteractionAdViewHolder(context, adLayout);
                break;
            case 50:
                debugOverlayView = new NewsAdView(context, adLayout);
                break;
            case 6:
                debugOverlayView = new InteractionViewHolder(context, adLayout);
                break;
            case 7:
                debugOverlayView = new InteractionAdViewHolder2(context, adLayout);
                break;
            case 8:
                debugOverlayView = new NativeInteractionAdHolder(context, adLayout);
                break;
            case 9:
                debugOverlayView = new InteractionAdView(context, adLayout);
                break;
            case 16:
                debugOverlayView = new InteractionAdView3(context, adLayout);
                break;
            case 17:
                debugOverlayView = new InteractionAdView2(context, adLayout);
                break;
            case 18:
                debugOverlayView = new NativeAdView2(context, adLayout);
                break;
            case 19:
                debugOverlayView = new NativeInteractionView(context, adLayout);
                break;
            case 20:
                debugOverlayView = new BottomButtonAdView(context, adLayout);
                break;
            default:
                debugOverlayView = new InteractionAdView4(context, adLayout);
                break;
        }
        // Measured after the switch, so the reported time covers the fallback check plus view
        // construction.
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1711434612434L) {
            System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugOverlayView;
    }

    /**
     * Same shape as createAdView but for native layouts: the empty-ad fallback is NoBannerAdView,
     * which is also what style 15 maps to. Besides the fallback test, only case 4 reads ad inside
     * the switch, and it checks ad for null itself because ad may be null whenever the fallback
     * was skipped.
     */
    public static AdViewHolder createNativeAdView(int styleType, Context context, ViewGroup adLayout, NativeAdController<?> ad, boolean fallbackWhenEmpty) {
        long startTime = System.currentTimeMillis();
        if (fallbackWhenEmpty && ad != null && isAdEmpty(ad)) {
            NoBannerAdView noBannerAdView = new NoBannerAdView(context, adLayout);
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1711434612434L) {
                System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  noBannerAdView;
        }

        AdViewHolder adView;
        switch (styleType) {
            case 1:
                adView = new NativeAdView(context, adLayout);
                break;
            case 3:
                adView = new NewsAdView2(context, adLayout);
                break;
            case 4:
                // multi-image layout only when the ad carries more than one entry
                if (ad == null || ad.getTags() == null || ad.getTags().size() <= 1) {
                    adView = new NewsAdView2(context, adLayout);
                } else {
                    adView = new NewsAdView2(context, adLayout);
                }
                break;
            case 10:
                adView = new NativeAdLayout2(context, adLayout);
                break;
            case 11:
                adView = new NativeAdView3(context, adLayout);
                break;
            case 13:
                adView = new NativeAdTemplate(context,adLayout);
                break;
            case 14:
                adView = new DefaultAdView(context, adLayout);
                break;
            case 15:
                adView = new NoBannerAdView(context, adLayout);
                break;
            // Styles 21 and 22 share StyledAdView and differ only in the third constructor
            // argument, 3 versus 2; styles 23 and 24 do the same with NativeAdView4 in the
            // opposite order, 23 passing 2 and 24 passing 3.
            case 21:
                adView = new StyledAdView(context, adLayout, 3);
                break;
            case 22:
                adView = new StyledAdView(context, adLayout, 2);
                break;
            case 23:
                adView = new NativeAdView4(context, adLayout, 2);
                break;
            case 24:
                adView = new NativeAdView4(context, adLayout, 3);
                break;
            case 34:
                adView = new NewsSingleImageAdView(context, adLayout);
                break;
            case 35:
                adView = new NewsSingleImageAdView2(context, adLayout);
                break;
            case 36:
                adView = new NewsSingleImgAdView(context, adLayout);
                break;
            case 37:
                adView = new NewsStyleNativeRender(context, adLayout);
                break;
            case 38:
                adView = new BannerAdView(context, adLayout);
                break;
            case 39:
                adView = new BannerView2(context, adLayout);
                break;
            case 40:
                adView = new NativeAdViewHolder2(context, adLayout);
                break;
            case 41:
                adView = new BannerAdViewHolder(context, adLayout);
                break;
            case 42:
                adView = new NewsSingleImageAdView3(context, adLayout);
                break;
            case 43:
                adView = new SingleImageAdView(context, adLayout);
                break;
            case 44:
                adView = new NativeAdStyle22View(context, adLayout);
                break;
            case 45:
                adView = new NewsNativeView(context, adLayout);
                break;
            case 46:
                adView = new NativeAdViewHolder(context, adLayout);
                break;
            case 47:
                adView = new NewsBannerAdView(context, adLayout);
                break;
            case 48:
                adView = new NewsAdViewHolder(context, adLayout);
                break;
            case 49:
                adView = new NewsAdViewHolder2(context, adLayout);
                break;
            case 55:
                adView = new LockerAdView(context, adLayout);
                break;
            case 56:
                adView = new FeedAdViewHolder(context, adLayout);
                break;
            case 57:
                adView = new NativeAdStyle29(context, adLayout);
                break;
            // Any code without a case, including gaps such as 2, 5 or 12 and anything above 57,
            // produces NativeAdViewHolder3.
            default:
                adView = new NativeAdViewHolder3(context, adLayout);
                break;
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1711434612434L) {
            System.out.println(currentTimeMillis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  adView;
    }

    /**
     * Entry point that always enables the empty-ad fallback, so a non-null empty ad yields
     * NoBannerAdView whatever styleType is; a null ad still goes through the style switch. Its
     * timing wraps the inner call, which also times itself.
     */
    public static AdViewHolder createNativeAdViewChecked(int styleType, Context context, ViewGroup adLayout, NativeAdController<?> ad) {
        long startTime = System.currentTimeMillis();
        AdViewHolder view = createNativeAdView(styleType, context, adLayout, ad, true);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711434612434L) {
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  view;
    }
    /**
     * Overlay counterpart of createNativeAdViewChecked: the fallback is forced on, so a non-null
     * empty ad returns InteractionAdView3 and any other ad follows the styleType switch in
     * createAdView.
     */
    public static DebugOverlayView createAdViewChecked(int styleType, Context context, ViewGroup viewGroup, NativeAdController<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugOverlayView contentView = createAdView(styleType, context, viewGroup, ad, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612434L) {
            System.out.println(currentTimeMillis2+ StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return contentView;
    }
}
