package com.xm.ark.adcore.ad.loader;

/**
 * 各广告平台适配包的版本信息：适配包 BuildConfig 的类名与要求的最低版本
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox, Vloveplay,
    WangMai, YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh, OPPO, VIVO;

    /** 平台适配包未随应用打包时没有 BuildConfig，不做版本校验 */
    private final String buildConfigName;
    private final int targetCode;
    private final String targetName;

    AdVersion() {
        this(null, 0, null);
    }

    AdVersion(String buildConfigName, int targetCode, String targetName) {
        this.buildConfigName = buildConfigName;
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public String getBuildConfigName() {
        return buildConfigName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
