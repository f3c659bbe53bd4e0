package com.syvetor.syhsdk.router.render;

import android.view.ViewGroup;

import unnamed.BannerImageView;

/**
 * Renders a banner ad's picture or video into the banner container, sized to the media's aspect ratio.
 */
public class AdvancedBannerRender extends BannerImageView {

    public AdvancedBannerRender(ViewGroup container) {
        super(container);
    }
}
