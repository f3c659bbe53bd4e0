// Stand-in for the GDT (Tencent) ad SDK: the size asked for a template ad.
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width, height;
    public ADSize(int width, int height) { this.width = width; this.height = height; }
}
