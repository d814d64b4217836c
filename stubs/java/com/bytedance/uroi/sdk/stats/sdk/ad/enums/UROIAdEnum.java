// Stand-in for the enums of the UROI ad-statistics SDK (com.bytedance.uroi), which no registry serves.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {}

    /** The ad network an event came from. */
    public enum ADN { bytedance_pangle, gdt, baidu, other }

    /** What happened to the ad. */
    public enum Operate { ad_request, ad_fill, ad_show, ad_click }

    /** How the ad's price was set. */
    public enum UnionType { unknown_price, waterfall_target }
}
