// Stand-in for the UROI stats SDK: its ad enums.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    public enum ADN { bytedance_pangle, gdt, baidu, other }
}
