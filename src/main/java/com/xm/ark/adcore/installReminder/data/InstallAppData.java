/*
 * Holds the details of one app that the SDK wants to remind the user to install, as plain string
 * fields. Lombok's @Data generates the getters, setters, equals and hashCode, while toString is
 * written by hand below, so Lombok does not generate its own.
 */
package com.xm.ark.adcore.installReminder.data;

import com.quavafen.callshow.StringDecryptor;

import lombok.Data;

/**
 * 需要在应用内提醒用户安装的app信息
 */
@Data
public class InstallAppData {

    /**
     * 安装状态信息
     */
    private String installState;

    /**
     * 广告类型
     */
    private String adType;

    /**
     * 广告位id
     */
    private String adPlacement;

    /**
     * 广告资源id
     */
    private String adResourceId;

    /**
     * 广告来源
     */
    private String adSource;

    /**
     * 存储位置
     */
    private String filePath;

    /**
     * 包名
     */
    private String packageName;

    @Override
    public String toString() {
        // Joins each field's getter value between decrypted text pieces, in declaration order; a
        // null field shows up as "null" through string concatenation, not as an empty string.
        return StringDecryptor.decrypt("") + getInstallState()
                + StringDecryptor.decrypt("") + getAdType() + StringDecryptor.decrypt("")
                + getAdPlacement() + StringDecryptor.decrypt("") + getAdResourceId()
                + StringDecryptor.decrypt("") + getAdSource() + StringDecryptor.decrypt("")
                + getFilePath() + StringDecryptor.decrypt("") + getPackageName() + StringDecryptor.decrypt("");
    }
}
