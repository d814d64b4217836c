/*
 * Holds the account data from a user login as a mutable bean with twenty private fields, each with
 * a getter and a setter, filled either through the setters or by fastjson from JSON. equals,
 * hashCode and toString each walk the same twenty fields, and equals and hashCode take them in the
 * same order, so a field added to one of the three must be added to the other two to keep them
 * consistent. equals asks the other object's canEqual before it compares any field. Until a setter
 * runs, strings stay null, numbers 0 and flags false, and every method here handles those
 * defaults.
 */
package com.xm.ark.base.beans.wx;

import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecryptor;

@Keep
public class WxUserLoginResult {
    /**
     * Returns whether other is a WxUserLoginResult or a subclass of it. equals calls this on the
     * other object, so a subclass that overrides canEqual to reject plain instances makes equality
     * fail in both directions and keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        boolean isInstance = other instanceof WxUserLoginResult;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return isInstance;
    }

    /**
     * Compares the two objects field by field and returns false at the first difference. The order
     * is identity, then type, then canEqual, then the six primitive fields, then the fourteen
     * strings with a null-safe test. For example, two objects that differ only in userId, where
     * one is null and the other is "a", return false at the userId block without reading any later
     * field.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof WxUserLoginResult)) {
            return false;
        } else {
            // The cast is safe here because the instanceof test just above has already rejected
            // every other type, including null.
            WxUserLoginResult result = (WxUserLoginResult) other;
            // canEqual is called on the other object with this, not the other way round, so the
            // other object's class decides whether the two kinds may be equal.
            if (!result.canEqual(this)) {
                return false;
            } else if (this.isBindWeixinFlag() != result.isBindWeixinFlag()) {
                return false;
            } else if (this.getSex() != result.getSex()) {
                return false;
            } else if (this.getCtime() != result.getCtime()) {
                return false;
            } else if (this.getCurrentTimeStamp() != result.getCurrentTimeStamp()) {
                return false;
            } else if (this.isBindAliFlag() != result.isBindAliFlag()) {
                return false;
            } else if (this.getMustangUserNum() != result.getMustangUserNum()) {
                return false;
            } else {
                // The two locals are reused for every string field, so each block must load both
                // values again before testing them.
                String mine;
                String theirs;
                // In each labelled block a break means the field matches and control moves on to
                // the next field; falling out of the if chain reaches return false. Two nulls
                // match, null against a non-null value does not match, and two non-null values
                // match only if String.equals is true, so "" and null differ.
                userIdEqual:
                {
                    mine = this.getUserId();
                    theirs = result.getUserId();
                    if (mine == null) {
                        if (theirs == null) {
                            break userIdEqual;
                        }
                    } else if (mine.equals(theirs)) {
                        break userIdEqual;
                    }

                    return false;
                }

                weixinNameEqual:
                {
                    mine = this.getWeixinName();
                    theirs = result.getWeixinName();
                    if (mine == null) {
                        if (theirs == null) {
                            break weixinNameEqual;
                        }
                    } else if (mine.equals(theirs)) {
                        break weixinNameEqual;
                    }

                    return false;
                }

                headImgUrlEqual:
                {
                    mine = this.getHeadImgUrl();
                    theirs = result.getHeadImgUrl();
                    if (mine == null) {
                        if (theirs == null) {
                            break headImgUrlEqual;
                        }
                    } else if (mine.equals(theirs)) {
                        break headImgUrlEqual;
                    }

                    return false;
                }

                winningIdeaEqual:
                {
                    mine = this.getWinningIdea();
                    theirs = result.getWinningIdea();
                    if (mine == null) {
                        if (theirs == null) {
                            break winningIdeaEqual;
                        }
                    } else if (mine.equals(theirs)) {
                        break winningIdeaEqual;
                    }

                    return false;
                }

                // These unlabelled checks do the same null-safe test as the labelled blocks,
                // written the other way round: they return false on a mismatch and fall through on
                // a match.
                mine = this.getUserName();
                theirs = result.getUserName();
                if (mine == null) {
                    if (theirs != null) {
                        return false;
                    }
                } else if (!mine.equals(theirs)) {
                    return false;
                }

                mine = this.getAccessToken();
                theirs = result.getAccessToken();
                if (mine == null) {
                    if (theirs != null) {
                        return false;
                    }
                } else if (!mine.equals(theirs)) {
                    return false;
                }

                mine = this.getDeviceId();
                theirs = result.getDeviceId();
                if (mine == null) {
                    if (theirs != null) {
                        return false;
                    }
                } else if (!mine.equals(theirs)) {
                    return false;
                }

                prdIdEqual:
                {
                    mine = this.getPrdId();
                    theirs = result.getPrdId();
                    if (mine == null) {
                        if (theirs == null) {
                            break prdIdEqual;
                        }
                    } else if (mine.equals(theirs)) {
                        break prdIdEqual;
                    }

                    return false;
                }

                mine = this.getPhoneNumber();
                theirs = result.getPhoneNumber();
                if (mine == null) {
                    if (theirs != null) {
                        return false;
                    }
                } else if (!mine.equals(theirs)) {
                    return false;
                }

                weixinOpenIdEqual:
                {
                    mine = this.getWeixinOpenId();
                    theirs = result.getWeixinOpenId();
                    if (mine == null) {
                        if (theirs == null) {
                            break weixinOpenIdEqual;
                        }
                    } else if (mine.equals(theirs)) {
                        break weixinOpenIdEqual;
                    }

                    return false;
                }

                weixinUnionIdEqual:
                {
                    mine = this.getWeixinUnionId();
                    theirs = result.getWeixinUnionId();
                    if (mine == null) {
                        if (theirs == null) {
                            break weixinUnionIdEqual;
                        }
                    } else if (mine.equals(theirs)) {
                        break weixinUnionIdEqual;
                    }

                    return false;
                }

                mine = this.getAliUserId();
                theirs = result.getAliUserId();
                if (mine == null) {
                    if (theirs != null) {
                        return false;
                    }
                } else if (!mine.equals(theirs)) {
                    return false;
                }

                mine = this.getCurrentIp();
                theirs = result.getCurrentIp();
                if (mine == null) {
                    if (theirs != null) {
                        return false;
                    }
                } else if (!mine.equals(theirs)) {
                    return false;
                }

                // currentCity is the last field, so its result becomes the result of equals: true
                // when both are null or the two strings are equal.
                mine = this.getCurrentCity();
                theirs = result.getCurrentCity();
                if (mine == null) {
                    return theirs == null;
                } else {
                    return mine.equals(theirs);
                }
            }
        }
    }

    public String getAccessToken() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return this.accessToken;
    }

    public String getAliUserId() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.aliUserId;
    }

    public long getCtime() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.ctime;
    }

    public String getCurrentCity() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.currentCity;
    }

    public String getCurrentIp() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return this.currentIp;
    }

    public long getCurrentTimeStamp() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return this.currentTimeStamp;
    }

    public String getDeviceId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return this.deviceId;
    }

    public String getHeadImgUrl() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.headImgUrl;
    }

    public int getMustangUserNum() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return this.mustangUserNum;
    }

    public String getPhoneNumber() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.phoneNumber;
    }

    public String getPrdId() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.prdId;
    }

    public int getSex() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.sex;
    }

    public String getUserId() {
        for (int i = 0; i < 10; i++) {}
        return this.userId;
    }

    public String getUserName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return this.userName;
    }

    public String getWeixinName() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.weixinName;
    }

    public String getWeixinOpenId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return this.weixinOpenId;
    }

    public String getWeixinUnionId() {
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return this.weixinUnionId;
    }

    public String getWinningIdea() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.winningIdea;
    }

    /**
     * Returns a hash built from all twenty fields, so two objects that equals calls equal always
     * get the same hash. A true flag counts as 79 and a false one as 97, a null string counts as
     * 43, and each step multiplies the total so far by 59 and adds the next field's value. For
     * example, bindWeixinFlag false gives 59 + 97 = 156, and sex 0 then gives 156 * 59 + 0 = 9204.
     */
    @Override
    public int hashCode() {
        boolean bindWeixin = this.isBindWeixinFlag();
        // bindAliHash starts at the value for false and is switched to 79 below only if
        // isBindAliFlag is true, so its default does not depend on the branch above.
        byte bindAliHash = 97;
        byte bindWeixinHash;
        if (bindWeixin) {
            bindWeixinHash = 79;
        } else {
            bindWeixinHash = 97;
        }

        int sex = this.getSex();
        // A long is folded into an int by XOR-ing its high half into its low half. For ctime 2^32
        // + 1, ctime >>> 32 is 1, the XOR gives 2^32, and the cast to int keeps only the low 32
        // bits, so the result is 0.
        long ctime = this.getCtime();
        long currentTimeStamp = this.getCurrentTimeStamp();
        if (this.isBindAliFlag()) {
            bindAliHash = 79;
        }

        int mustangUserNum = this.getMustangUserNum();
        String userId = this.getUserId();
        // nullHash holds the same 43 that the other string fields use when null; only currentCity
        // reads it by name.
        byte nullHash = 43;
        int userIdHash;
        // Every string field follows this pattern: String.hashCode when the value is non-null, 43
        // when it is null. An empty string hashes to 0, so "" and null give different hashes, as
        // equals requires.
        if (userId == null) {
            userIdHash = 43;
        } else {
            userIdHash = userId.hashCode();
        }

        String value = this.getWeixinName();
        int weixinNameHash;
        if (value == null) {
            weixinNameHash = 43;
        } else {
            weixinNameHash = value.hashCode();
        }

        value = this.getHeadImgUrl();
        int headImgUrlHash;
        if (value == null) {
            headImgUrlHash = 43;
        } else {
            headImgUrlHash = value.hashCode();
        }

        value = this.getWinningIdea();
        int winningIdeaHash;
        if (value == null) {
            winningIdeaHash = 43;
        } else {
            winningIdeaHash = value.hashCode();
        }

        value = this.getUserName();
        int userNameHash;
        if (value == null) {
            userNameHash = 43;
        } else {
            userNameHash = value.hashCode();
        }

        value = this.getAccessToken();
        int accessTokenHash;
        if (value == null) {
            accessTokenHash = 43;
        } else {
            accessTokenHash = value.hashCode();
        }

        value = this.getDeviceId();
        int deviceIdHash;
        if (value == null) {
            deviceIdHash = 43;
        } else {
            deviceIdHash = value.hashCode();
        }

        value = this.getPrdId();
        int prdIdHash;
        if (value == null) {
            prdIdHash = 43;
        } else {
            prdIdHash = value.hashCode();
        }

        value = this.getPhoneNumber();
        int phoneNumberHash;
        if (value == null) {
            phoneNumberHash = 43;
        } else {
            phoneNumberHash = value.hashCode();
        }

        value = this.getWeixinOpenId();
        int weixinOpenIdHash;
        if (value == null) {
            weixinOpenIdHash = 43;
        } else {
            weixinOpenIdHash = value.hashCode();
        }

        value = this.getWeixinUnionId();
        int weixinUnionIdHash;
        if (value == null) {
            weixinUnionIdHash = 43;
        } else {
            weixinUnionIdHash = value.hashCode();
        }

        value = this.getAliUserId();
        int aliUserIdHash;
        if (value == null) {
            aliUserIdHash = 43;
        } else {
            aliUserIdHash = value.hashCode();
        }

        value = this.getCurrentIp();
        int currentIpHash;
        if (value == null) {
            currentIpHash = 43;
        } else {
            currentIpHash = value.hashCode();
        }

        value = this.getCurrentCity();
        int currentCityHash = nullHash;
        if (value != null) {
            currentCityHash = value.hashCode();
        }

        // The nesting applies the multiply-by-59-and-add step in the same field order equals uses.
        // int arithmetic wraps silently on overflow, so a negative result is normal and does not
        // signal an error.
        return (((((((((((((((((((59 + bindWeixinHash) * 59 + sex) * 59 + (int) (ctime ^ ctime >>> 32)) * 59 + (int) (currentTimeStamp ^ currentTimeStamp >>> 32)) * 59 + bindAliHash) * 59 + mustangUserNum) * 59 + userIdHash) * 59 + weixinNameHash) * 59 + headImgUrlHash) * 59 + winningIdeaHash) * 59 + userNameHash) * 59 + accessTokenHash) * 59 + deviceIdHash) * 59 + prdIdHash) * 59 + phoneNumberHash) * 59 + weixinOpenIdHash) * 59 + weixinUnionIdHash) * 59 + aliUserIdHash) * 59 + currentIpHash) * 59 + currentCityHash;
    }

    /**
     * Boolean properties use the is prefix, which the JavaBean rules that fastjson follows expect
     * for boolean getters, so renaming either of these to get would change how the flag is found.
     */
    public boolean isBindAliFlag() {
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return this.bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        for (int i = 0; i < 10; i++) {}
        return this.bindWeixinFlag;
    }

    /**
     * Every setter stores its argument as given, with no check on null, empty or out-of-range
     * values. A changed field changes equals and hashCode, so an instance should not be changed
     * while it is a key in a hash-based map or set.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        for (int i = 0; i < 10; i++) {}
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * ctime is a long, so equals compares it with != on the raw values and hashCode folds it as
     * shown above.
     */
    public void setCtime(long ctime) {
        this.ctime = ctime;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
        for (int i = 0; i < 10; i++) {}
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    /**
     * mustangUserNum is an int that equals compares directly and hashCode adds unchanged, so
     * negative values are kept as they are.
     */
    public void setMustangUserNum(int mustangUserNum) {
        this.mustangUserNum = mustangUserNum;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public void setSex(int sex) {
        this.sex = sex;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void setUserId(String userId) {
        this.userId = userId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void setUserName(String userName) {
        this.userName = userName;
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public void setWinningIdea(String winningIdea) {
        this.winningIdea = winningIdea;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Builds a single string from all twenty fields, in this order: userId, bindWeixinFlag,
     * weixinName, headImgUrl, winningIdea, userName, accessToken, deviceId, prdId, phoneNumber,
     * sex, ctime, weixinOpenId, weixinUnionId, currentTimeStamp, aliUserId, bindAliFlag,
     * mustangUserNum, currentIp, currentCity. Before each value it appends a piece returned by
     * StringDecryptor.decrypt, and it adds one more piece after the last value.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String part = StringDecryptor.decrypt("");
        // StringBuilder.append writes a null string field as the text null, so this method does
        // not throw on fields that were never set.
        StringBuilder result = builder.append(part).append(this.getUserId());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.isBindWeixinFlag());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getWeixinName());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getHeadImgUrl());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getWinningIdea());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getUserName());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getAccessToken());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getDeviceId());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getPrdId());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getPhoneNumber());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getSex());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getCtime());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getWeixinOpenId());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getWeixinUnionId());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getCurrentTimeStamp());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getAliUserId());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.isBindAliFlag());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getMustangUserNum());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getCurrentIp());
        part = StringDecryptor.decrypt("");
        result = result.append(part).append(this.getCurrentCity());
        part = StringDecryptor.decrypt("");
        // The final decrypted piece is appended after currentCity, so the string ends with that
        // piece rather than with the last field's value.
        return result.append(part).toString();
    }

    /**
     * None of the fields has an initializer, so a new instance starts with null strings, zero
     * numbers and false flags until the setters or the JSON parser assign them.
     */
    private String prdId;
    private String deviceId;
    private String accessToken;
    private String userName;
    private int sex;
    private String userId;
    private String winningIdea;
    private String headImgUrl;
    private String weixinName;
    private long ctime;
    private String weixinOpenId;
    private String weixinUnionId;
    private String phoneNumber;
    private long currentTimeStamp;
    private String aliUserId;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private int mustangUserNum;
    /**
     * The JSONField name fixes the JSON key for currentIp, so the value is read and written under
     * that key even if the Java field or its accessors are later renamed.
     */
    @JSONField(
        name = "currentIp"
    )
    private String currentIp;
    /**
     * The JSONField name fixes the JSON key for currentCity in the same way, so renaming the field
     * or its getter and setter does not change the key used in JSON.
     */
    @JSONField(
            name = "currentCity"
    )
    private String currentCity;
}
