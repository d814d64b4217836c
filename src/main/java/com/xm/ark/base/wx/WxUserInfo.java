/*
 * Carries the user profile that WxBindManager sends to the bind request. The nickname, avatar url,
 * openId and unionId are read only through these getters when the request body is built. No field
 * is validated, so nulls pass straight through to WxBindNetController.
 */
package com.xm.ark.base.wx;

import android.os.Build;

public class WxUserInfo {
    /**
     * 昵称
     */
    private String mNickName;
    /**
     * 头像url
     */
    private String mIconUrl;
    /**
     * openId
     */
    private String mOpenId;
    /**
     * unionId
     */
    private String mUnionId;

    public String getNickName() {
        String str = this.mNickName;
        for (int i = 0; ; i++) {
            if (i >= 10) {
                return str;
            }
        }
    }

    /**
     * Only stores the value. Setting it after a bind is sent has no effect on the request already
     * built.
     */
    public void setNickName(String nickName) {
        this.mNickName = nickName;
        for (int i = 0; ; i++) {
            if (i >= 10) {
                return;
            }
        }
    }

    public String getIconUrl() {
        String str = this.mIconUrl;
        for (int i = 0; ; i++) {
            if (i >= 10) {
                return str;
            }
        }
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getOpenId() {
        String str = this.mOpenId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    public void setOpenId(String openId) {
        this.mOpenId = openId;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getUnionId() {
        String str = this.mUnionId;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * Stores the value as is. A later bind reads whatever value is current at call time.
     */
    public void setUnionId(String unionId) {
        this.mUnionId = unionId;
        for (int i = 0; ; i++) {
            if (i >= 10) {
                return;
            }
        }
    }
}
