package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 带下载类应用信息（版本、开发者、隐私协议、权限）的原生样式
 */
public class NativeAdStyle29 extends VideoDrawStyle {

    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissions;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setAdAppVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAdAppAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setAdAppPermissions(String permissions) {
        this.permissions = permissions;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
        TextView des = getDesTV();
        if (des == null) {
            return;
        }
        StringBuilder info = new StringBuilder(des.getText());
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissions}) {
            if (!TextUtils.isEmpty(part)) {
                info.append('\n').append(part);
            }
        }
        des.setText(info);
    }
}
