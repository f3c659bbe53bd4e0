/*
 * A holder that cannot be instantiated, for the Type enum that describes app state after a
 * download ad click.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通下载类广告点击后的应用状态
 */
public final class GdtApkType {
    private GdtApkType() {
    }

    public enum Type {
        /** 需下载安装 */
        INSTALL,
        /** 已安装, 直接打开 */
        OPEN,
        /** 不是应用类广告 */
        NO_APP
    }
}
