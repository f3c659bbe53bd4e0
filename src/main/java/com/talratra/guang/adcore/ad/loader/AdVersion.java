/*
 * The ad platforms with built-in adapters; the fields are fixed initialisers with no constructor,
 * so every constant reports version code 0 and the same name.
 */
package com.talratra.guang.adcore.ad.loader;

import unnamed.StringDecoder;

/**
 * 内置的各广告平台适配器版本 (版本号, 版本名); 没有版本信息的记为 0
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, Sigmob, Vloveplay, MUSTANG, CSJMediation, TopOn, Bingomobi, OPPO, VIVO, TANX, ZJ;

    private final int targetCode = 0;
    private final String targetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
