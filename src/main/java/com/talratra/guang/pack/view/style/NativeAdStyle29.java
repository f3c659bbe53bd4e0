/*
 * Extends the shared native ad holder by turning its description text into an app info line. Each
 * of the four setters stores one value and then rebuilds the line at once, so they can be called
 * in any order and partial data shows right away. The line reads "author version", with the space
 * only when both parts are present. Tapping it opens the privacy URL, or the permissions URL when
 * no privacy URL is set.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.NativeAdViewHolder3;

/**
 * 默认样式的原生广告, 另在描述位显示下载类广告的应用信息 (开发者、版本), 点击打开隐私协议或权限说明
 */
public class NativeAdStyle29 extends NativeAdViewHolder3 {
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    private void showAppInfo() {
        TextView infoView = getDescView();
        // Before the holder has a description view there is nothing to update. The values stay
        // stored and appear on the next setter call.
        if (infoView == null) {
            return;
        }
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(authorName)) {
            info.append(authorName);
        }
        if (!TextUtils.isEmpty(versionName)) {
            info.append(info.length() > 0 ? " " : "").append(versionName);
        }
        infoView.setText(info);
        final String url = !TextUtils.isEmpty(privacyAgreement) ? privacyAgreement : permissionsUrl;
        // With neither URL set, the listener is cleared, so clearing a URL later also removes the
        // earlier link.
        infoView.setOnClickListener(TextUtils.isEmpty(url) ? null : v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the view's context start the activity even when that context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }
}
