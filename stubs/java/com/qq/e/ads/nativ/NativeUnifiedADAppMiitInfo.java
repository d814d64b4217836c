// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo (the advertised app's registration details).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();
}
