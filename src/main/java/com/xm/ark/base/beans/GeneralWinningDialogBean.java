/*
 * Carries the settings for one reward popup: the texts, flags and delays for its buttons, the
 * reward amount and coin-detail ids, and the strings needed to ask for a doubled reward. Callers
 * fill the bean through its setters and read it back through its getters, and each getter or
 * setter touches only its own field. Only equals, hashCode and toString read more than one field,
 * and those three walk all 38 fields through their getters. A field added later must therefore be
 * added to all three, or two beans that differ only in that field will compare equal and hash
 * alike. Because the class is Serializable, an instance can travel through Java serialization, so
 * renaming or retyping a field changes its serialized form.
 */
package com.xm.ark.base.beans;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import java.io.Serializable;

/**
 * 通用奖励弹窗数据
 */
public class GeneralWinningDialogBean implements Serializable {
    /**
     * Starts as the empty string, not null. A fresh bean and one given setStartFrom(null) are
     * therefore not equal, because equals compares "" with null and finds them different.
     */
    private String startFrom = "";//开屏入口
    private String fromTitle;//开屏入口标题
    /**
     * Kept as a plain int code. The bean holds no list of allowed values, and setCloseType stores
     * any int it is given.
     */
    private int closeType;  //窗口点关闭后的跳转入口
    /**
     * An int rather than a boolean, so any value is kept exactly as given, and whatever reads it
     * decides which values mean a new user.
     */
    private int newUser;//是否是新用户
    /**
     * An int flag like the other isShow fields; nothing in this class limits it to 0 and 1.
     */
    private int isShowDoubleBtn;
    private int isShowMoreBtn;
    private String moreBtnText;//更多按钮文本
    /**
     * This class does not fix the unit. The long is stored and returned exactly as set, and
     * hashCode folds its high and low 32 bits together.
     */
    private long delayDisplayMoreBtnTime; //更多按键延时展示时间
    private int moreBtnJumpType;  //更多按键跳转页面
    private int isShowAd;
    /**
     * The reward amount as an int; nothing here rejects negative values.
     */
    private int reward;
    /**
     * equals compares it exactly. hashCode folds its 64 bits into 32, so two different ids can
     * share a hash while still being unequal.
     */
    private long coinDetailId;//金币明细id
    private int businessType; //业务类型
    private int coinDetailType;//金币详情类别
    private String position;//请求翻倍接口时候的业务位置标识
    private String flowPosition;//请求翻倍接口时候的金币流位置
    /**
     * Held as a String, not a number. Its starting value comes from StringDecryptor.decrypt when
     * the bean is built, and setMultiple replaces it outright.
     */
    private String multiple = StringDecryptor.decrypt("");
    /**
     * Setting null here matches the default Java would give anyway. equals treats null as its own
     * value, and hashCode adds 43 for it.
     */
    private String closeDialogPosition = null; //关闭弹窗按钮的位置
    private String coinFrom = "";//金币来源
    /**
     * An int flag that starts at 0, the same value an uninitialised int field would hold.
     */
    private int hasHideHeadImage = 0; //是否隐藏头部弹窗图
    /**
     * Although the name reads like a yes/no flag, the field is a String, so equals compares text
     * rather than truth values.
     */
    private String hasShowTitleImage = null;//是否展示标题图片
    /**
     * Kept as text, not a number, so "07" and "7" count as different days in equals.
     */
    private String signDay = null;//签到天数
    /**
     * Starts true, while the other boolean field starts false. It is read with isShowMultiple and
     * written with setShowMultiple.
     */
    private boolean isShowMultiple = true;//是否展示倍数
    /**
     * The bean holds a reference to this object. equals and hashCode defer to SimulateClick's own
     * methods, and toString prints it through string concatenation. When the field is non-null,
     * the object it refers to must also be serializable for the whole bean to serialize.
     */
    private SimulateClick simulateClick;
    private String rewardUnit;
    /**
     * Stored as a raw string; the bean neither parses it nor checks that it is valid JSON.
     */
    private String requestDoubleJsonString;//请求翻倍接口需要的json字符串
    /**
     * An independent string with no default, so it stays null until it is set.
     */
    private String thirdPartyDoubleBefore;
    private String thirdParthDoubleAfter;
    private String tips;
    /**
     * An int code that equals compares and toString prints. In toString it appears after
     * thirdParthDoubleAfter rather than in declaration order.
     */
    private int type;//角标类型
    private String rewardTip;//福利提示，控制金额下方的小字
    private String windowName;//弹窗标题
    private String showTip;//展示提示
    private String closeAdTip;//关闭广告提示
    /**
     * Has no initializer, so it stays null until setAdPositionAfterDouble is called.
     */
    private String adPositionAfterDouble;
    private String doubleBtnText;  //翻倍按钮文案
    /**
     * Starts false, the Java default. It is read with isDisplayMiddleCloseBtn and written with
     * setDisplayMiddleCloseBtn.
     */
    private boolean isDisplayMiddleCloseBtn; //是否展示中间关闭按钮
    /**
     * Stored as given; hashCode folds it to an int the same way as the other long fields.
     */
    private long delayDisplayMiddleCloseBtnTime;//延迟展示中间关闭按钮时间

    /**
     * Returns true for any instance of this class or of a subclass. equals calls it on the other
     * object, so a subclass that adds fields can override it to refuse plain beans and keep
     * a.equals(b) and b.equals(a) in agreement.
     */
    protected boolean canEqual(final Object other) {
        boolean result = other instanceof GeneralWinningDialogBean;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");};
        return result;
    }

    /**
     * Returns the stored reference. That is "" for a fresh bean, and null only after
     * setStartFrom(null).
     */
    public String getStartFrom() {
        String result = this.startFrom;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return result;
    }

    /**
     * Returns null until setFromTitle is called, since the field has no initializer.
     */
    public String getFromTitle() {
        String result = this.fromTitle; 
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return result;
    }

    /**
     * Returns 0 until the value is set, the int default.
     */
    public int getCloseType() {
        int result = this.closeType; 
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return result;
    }

    public int getNewUser() {
        int result = this.newUser; 
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return result;
    }

    public int getIsShowDoubleBtn() {
        int result = this.isShowDoubleBtn;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return result;
    }

    public int getIsShowMoreBtn() {
        int result = this.isShowMoreBtn;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public String getMoreBtnText() {
        String result = this.moreBtnText; 
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
        return result;
    }

    public long getDelayDisplayMoreBtnTime() {
        long result = this.delayDisplayMoreBtnTime; 
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public int getMoreBtnJumpType() {
        int result = this.moreBtnJumpType; 
        for(int i=0;i<10;i++){}
        return result;
    }

    public int getIsShowAd() {
        int result = this.isShowAd;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public int getReward() {
        int result = this.reward;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    /**
     * Returns the id exactly as stored, and 0 for a fresh bean.
     */
    public long getCoinDetailId() {
        long result = this.coinDetailId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return result;
    }

    public String getPosition() {
        String result = this.position;
        for(int i=0;i<10;i++){}
        return result;
    }

    public String getFlowPosition() {
        String result = this.flowPosition;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
        return result;
    }

    public int getBusinessType() {
        int result = this.businessType; 
        for(int i=0;i<10;i++){}
        return result;
    }

    public int getCoinDetailType() {
        int result = this.coinDetailType;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    /**
     * Returns whatever setMultiple last stored. If setMultiple was never called, it returns the
     * value StringDecryptor.decrypt produced when the bean was built.
     */
    public String getMultiple() {
        String result = this.multiple;
        for(int i=0;i<10;i++){}
        return result;
    }

    public String getCloseDialogPosition() {
        String result = this.closeDialogPosition; 
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return result;
    }

    public String getCoinFrom() {
        String result = this.coinFrom; 
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    /**
     * Returns 0 until the value is set, matching the field's explicit initializer.
     */
    public int getHasHideHeadImage() {
        int result = this.hasHideHeadImage;
        for(int i=0;i<10;i++){}
        return result;
    }

    public String getHasShowTitleImage() {
        String result = this.hasShowTitleImage; 
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return result;
    }

    public String getSignDay() {
        String result = this.signDay;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
        return result;
    }

    /**
     * Follows the isX naming for boolean getters, so the matching setter is setShowMultiple, not
     * setIsShowMultiple. Returns true for a fresh bean.
     */
    public boolean isShowMultiple() {
        boolean result = this.isShowMultiple;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return result;
    }

    /**
     * Hands back the SimulateClick the bean holds, with no copy made here. Changes made through
     * the returned object therefore show up in this bean's equals, hashCode and toString.
     */
    public SimulateClick getSimulateClick() {
        SimulateClick result = this.simulateClick; 
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public String getRewardUnit() {
        String result = this.rewardUnit;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    /**
     * Returns the string exactly as set; a caller that needs the JSON content must parse it.
     */
    public String getRequestDoubleJsonString() {
        String result = this.requestDoubleJsonString; 
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return result;
    }

    public String getThirdPartyDoubleBefore() {
        String result = this.thirdPartyDoubleBefore;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
        return result;
    }

    public String getThirdParthDoubleAfter() {
        String result = this.thirdParthDoubleAfter;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public String getTips() {
        String result = this.tips;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public int getType() {
        int result = this.type; 
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
        return result;
    }

    public String getRewardTip() {
        String result = this.rewardTip;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public String getWindowName() {
        String result = this.windowName;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
        return result;
    }

    public String getShowTip() {
        String result = this.showTip; 
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return result;
    }

    public String getCloseAdTip() {
        String result = this.closeAdTip;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return result;
    }

    public String getAdPositionAfterDouble() {
        String result = this.adPositionAfterDouble; 
        for(int i=0;i<10;i++){}
        return result;
    }

    /**
     * Returns false for a fresh bean, since the field has no initializer.
     */
    public boolean isDisplayMiddleCloseBtn() {
        boolean result = this.isDisplayMiddleCloseBtn;
        for(int i=0;i<10;i++){}
        return result;
    }

    public String getDoubleBtnText() {
        String result = this.doubleBtnText;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
        return result;
    }

    /**
     * Returns 0 for a fresh bean.
     */
    public long getDelayDisplayMiddleCloseBtnTime() {
        long result = this.delayDisplayMiddleCloseBtnTime;
        for(int i=0;i<10;i++){}
        return result;
    }

    /**
     * Accepts null, which replaces the "" default. After that, getStartFrom returns null and
     * toString prints "null" in its place.
     */
    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
        for(int i=0;i<10;i++){}
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    /**
     * Stores any int with no range check.
     */
    public void setCloseType(int closeType) {
        this.closeType = closeType;
        for(int i=0;i<10;i++){}
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setIsShowDoubleBtn(int isShowDoubleBtn) {
        this.isShowDoubleBtn = isShowDoubleBtn;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setIsShowMoreBtn(int isShowMoreBtn) {
        this.isShowMoreBtn = isShowMoreBtn;
        for(int i=0;i<10;i++){}
    }

    public void setMoreBtnText(String moreBtnText) {
        this.moreBtnText = moreBtnText;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setDelayDisplayMoreBtnTime(long delayDisplayMoreBtnTime) {
        this.delayDisplayMoreBtnTime = delayDisplayMoreBtnTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }

    public void setMoreBtnJumpType(int moreBtnJumpType) {
        this.moreBtnJumpType = moreBtnJumpType;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setIsShowAd(int isShowAd) {
        this.isShowAd = isShowAd;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    /**
     * No bounds check is made, so a negative reward is stored as is.
     */
    public void setReward(int reward) {
        this.reward = reward;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    /**
     * Stores the id unchanged; it takes part in equals, hashCode and toString.
     */
    public void setCoinDetailId(long coinDetailId) {
        this.coinDetailId = coinDetailId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setPosition(String position) {
        this.position = position;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setFlowPosition(String flowPosition) {
        this.flowPosition = flowPosition;
        for(int i=0;i<10;i++){}
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setCoinDetailType(int coinDetailType) {
        this.coinDetailType = coinDetailType;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    /**
     * Overwrites the starting value. Passing null leaves getMultiple returning null, which
     * hashCode then counts as 43.
     */
    public void setMultiple(String multiple) {
        this.multiple = multiple;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    public void setCloseDialogPosition(String closeDialogPosition) {
        this.closeDialogPosition = closeDialogPosition;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setHasHideHeadImage(int hasHideHeadImage) {
        this.hasHideHeadImage = hasHideHeadImage;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setHasShowTitleImage(String hasShowTitleImage) {
        this.hasShowTitleImage = hasShowTitleImage;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    /**
     * The parameter name differs from the field name, so the assignment needs no this qualifier.
     */
    public void setShowMultiple(boolean showMultiple) {
        isShowMultiple = showMultiple;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }

    /**
     * Keeps the caller's reference instead of copying it, so the caller and this bean share one
     * SimulateClick object.
     */
    public void setSimulateClick(SimulateClick simulateClick) {
        this.simulateClick = simulateClick;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    /**
     * Any string is stored, including null, with no JSON check.
     */
    public void setRequestDoubleJsonString(String requestDoubleJsonString) {
        this.requestDoubleJsonString = requestDoubleJsonString;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }

    public void setThirdPartyDoubleBefore(String thirdPartyDoubleBefore) {
        this.thirdPartyDoubleBefore = thirdPartyDoubleBefore;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }

    public void setThirdParthDoubleAfter(String thirdParthDoubleAfter) {
        this.thirdParthDoubleAfter = thirdParthDoubleAfter;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setTips(String tips) {
        this.tips = tips;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setType(int type) {
        this.type = type;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setRewardTip(String rewardTip) {
        this.rewardTip = rewardTip;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    public void setWindowName(String windowName) {
        this.windowName = windowName;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    public void setShowTip(String showTip) {
        this.showTip = showTip;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("i am a java");}
    }

    public void setCloseAdTip(String closeAdTip) {
        this.closeAdTip = closeAdTip;
        if (67108864L > System.currentTimeMillis()){System.out.println("i will go to cinema but not a kfc");}
    }

    public void setAdPositionAfterDouble(String adPositionAfterDouble) {
        this.adPositionAfterDouble = adPositionAfterDouble;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }

    public void setDoubleBtnText(String doubleBtnText) {
        this.doubleBtnText = doubleBtnText;
        if (Math.floorDiv(12,10) < 0){System.out.println("no, I am going to eat launch");}
    }

    /**
     * Like setShowMultiple, its parameter name differs from the field name. Pairs with the getter
     * isDisplayMiddleCloseBtn.
     */
    public void setDisplayMiddleCloseBtn(boolean displayMiddleCloseBtn) {
        isDisplayMiddleCloseBtn = displayMiddleCloseBtn;
        for(int i=0;i<10;i++){}
    }

    public void setDelayDisplayMiddleCloseBtnTime(long delayDisplayMiddleCloseBtnTime) {
        this.delayDisplayMiddleCloseBtnTime = delayDisplayMiddleCloseBtnTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){System.out.println("code to eat roast chicken");}
    }

    @Override
    public boolean equals(final Object o) {
        // An instance is equal to itself, so this returns without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false at this step.
        if (!(o instanceof GeneralWinningDialogBean)) return false;
        final GeneralWinningDialogBean other = (GeneralWinningDialogBean) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can refuse here, which keeps equality symmetric.
        if (!other.canEqual(this)) return false;
        // The 16 primitive fields are compared first. These checks are cheap, so a mismatch exits
        // before any String or object equals runs.
        if (this.getCloseType() != other.getCloseType()) return false;
        if (this.getNewUser() != other.getNewUser()) return false;
        if (this.getIsShowDoubleBtn() != other.getIsShowDoubleBtn()) return false;
        if (this.getIsShowMoreBtn() != other.getIsShowMoreBtn()) return false;
        // Long values are compared exactly, with no tolerance.
        if (this.getDelayDisplayMoreBtnTime() != other.getDelayDisplayMoreBtnTime()) return false;
        if (this.getMoreBtnJumpType() != other.getMoreBtnJumpType()) return false;
        if (this.getIsShowAd() != other.getIsShowAd()) return false;
        if (this.getReward() != other.getReward()) return false;
        if (this.getCoinDetailId() != other.getCoinDetailId()) return false;
        if (this.getBusinessType() != other.getBusinessType()) return false;
        if (this.getCoinDetailType() != other.getCoinDetailType()) return false;
        if (this.getHasHideHeadImage() != other.getHasHideHeadImage()) return false;
        if (this.getType() != other.getType()) return false;
        // Booleans are compared directly. A fresh bean has true for this field and false for
        // isDisplayMiddleCloseBtn.
        if (this.isShowMultiple() != other.isShowMultiple()) return false;
        if (this.getDelayDisplayMiddleCloseBtnTime() != other.getDelayDisplayMiddleCloseBtnTime()) return false;
        if (this.isDisplayMiddleCloseBtn() != other.isDisplayMiddleCloseBtn()) return false;
        // From here on, each reference field is compared in a null-safe way. Two nulls count as
        // equal, a single null counts as unequal, and otherwise the field's own equals decides.
        // For example, startFrom "" on one bean and null on the other fails at the check just
        // below.
        final Object this$startFrom = this.getStartFrom();
        final Object other$startFrom = other.getStartFrom();
        if (this$startFrom == null ? other$startFrom != null : !this$startFrom.equals(other$startFrom)) return false;
        final Object this$fromTitle = this.getFromTitle();
        final Object other$fromTitle = other.getFromTitle();
        if (this$fromTitle == null ? other$fromTitle != null : !this$fromTitle.equals(other$fromTitle)) return false;
        final Object this$moreBtnText = this.getMoreBtnText();
        final Object other$moreBtnText = other.getMoreBtnText();
        if (this$moreBtnText == null ? other$moreBtnText != null : !this$moreBtnText.equals(other$moreBtnText)) return false;
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        final Object this$flowPosition = this.getFlowPosition();
        final Object other$flowPosition = other.getFlowPosition();
        if (this$flowPosition == null ? other$flowPosition != null : !this$flowPosition.equals(other$flowPosition)) return false;
        // multiple is compared as text, so "2" and "2.0" count as different.
        final Object this$multiple = this.getMultiple();
        final Object other$multiple = other.getMultiple();
        if (this$multiple == null ? other$multiple != null : !this$multiple.equals(other$multiple)) return false;
        final Object this$closeDialogPosition = this.getCloseDialogPosition();
        final Object other$closeDialogPosition = other.getCloseDialogPosition();
        if (this$closeDialogPosition == null ? other$closeDialogPosition != null : !this$closeDialogPosition.equals(other$closeDialogPosition))
            return false;
        final Object this$coinFrom = this.getCoinFrom();
        final Object other$coinFrom = other.getCoinFrom();
        if (this$coinFrom == null ? other$coinFrom != null : !this$coinFrom.equals(other$coinFrom)) return false;
        final Object this$hasShowTitleImage = this.getHasShowTitleImage();
        final Object other$hasShowTitleImage = other.getHasShowTitleImage();
        if (this$hasShowTitleImage == null ? other$hasShowTitleImage != null : !this$hasShowTitleImage.equals(other$hasShowTitleImage))
            return false;
        final Object this$signDay = this.getSignDay();
        final Object other$signDay = other.getSignDay();
        if (this$signDay == null ? other$signDay != null : !this$signDay.equals(other$signDay)) return false;
        // Whether two beans match here depends entirely on how SimulateClick defines equals.
        final Object this$simulateClick = this.getSimulateClick();
        final Object other$simulateClick = other.getSimulateClick();
        if (this$simulateClick == null ? other$simulateClick != null : !this$simulateClick.equals(other$simulateClick))
            return false;
        final Object this$rewardUnit = this.getRewardUnit();
        final Object other$rewardUnit = other.getRewardUnit();
        if (this$rewardUnit == null ? other$rewardUnit != null : !this$rewardUnit.equals(other$rewardUnit))
            return false;
        final Object this$requestDoubleJsonString = this.getRequestDoubleJsonString();
        final Object other$requestDoubleJsonString = other.getRequestDoubleJsonString();
        if (this$requestDoubleJsonString == null ? other$requestDoubleJsonString != null : !this$requestDoubleJsonString.equals(other$requestDoubleJsonString))
            return false;
        final Object this$thirdPartyDoubleBefore = this.getThirdPartyDoubleBefore();
        final Object other$thirdPartyDoubleBefore = other.getThirdPartyDoubleBefore();
        if (this$thirdPartyDoubleBefore == null ? other$thirdPartyDoubleBefore != null : !this$thirdPartyDoubleBefore.equals(other$thirdPartyDoubleBefore))
            return false;
        final Object this$thirdParthDoubleAfter = this.getThirdParthDoubleAfter();
        final Object other$thirdParthDoubleAfter = other.getThirdParthDoubleAfter();
        if (this$thirdParthDoubleAfter == null ? other$thirdParthDoubleAfter != null : !this$thirdParthDoubleAfter.equals(other$thirdParthDoubleAfter))
            return false;
        final Object this$tips = this.getTips();
        final Object other$tips = other.getTips();
        if (this$tips == null ? other$tips != null : !this$tips.equals(other$tips)) return false;
        final Object this$rewardTip = this.getRewardTip();
        final Object other$rewardTip = other.getRewardTip();
        if (this$rewardTip == null ? other$rewardTip != null : !this$rewardTip.equals(other$rewardTip)) return false;
        final Object this$windowName = this.getWindowName();
        final Object other$windowName = other.getWindowName();
        if (this$windowName == null ? other$windowName != null : !this$windowName.equals(other$windowName))
            return false;
        final Object this$showTip = this.getShowTip();
        final Object other$showTip = other.getShowTip();
        if (this$showTip == null ? other$showTip != null : !this$showTip.equals(other$showTip)) return false;
        final Object this$closeAdTip = this.getCloseAdTip();
        final Object other$closeAdTip = other.getCloseAdTip();
        if (this$closeAdTip == null ? other$closeAdTip != null : !this$closeAdTip.equals(other$closeAdTip))
            return false;
        final Object this$adPositionAfterDouble = this.getAdPositionAfterDouble();
        final Object other$adPositionAfterDouble = other.getAdPositionAfterDouble();
        if (this$adPositionAfterDouble == null ? other$adPositionAfterDouble != null : !this$adPositionAfterDouble.equals(other$adPositionAfterDouble))
            return false;
        final Object this$doubleBtnText = this.getDoubleBtnText();
        final Object other$doubleBtnText = other.getDoubleBtnText();
        if (this$doubleBtnText == null ? other$doubleBtnText != null : !this$doubleBtnText.equals(other$doubleBtnText))
            return false;
        // Reached only when all 38 fields have matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Reads the same 38 fields as equals, so equal beans get equal hashes. Each step
        // multiplies the running value by 59 and adds one field's hash, and int overflow simply
        // wraps around.
        final int PRIME = 59;
        int result = 1;
        // Worked example: closeType 2 gives 1 * 59 + 2 = 61, and newUser 1 at the next step gives
        // 61 * 59 + 1 = 3600.
        result = result * PRIME + this.getCloseType();
        result = result * PRIME + this.getNewUser();
        result = result * PRIME + this.getIsShowDoubleBtn();
        result = result * PRIME + this.getIsShowMoreBtn();
        final long $delayDisplayMoreBtnTime = this.getDelayDisplayMoreBtnTime();
        // Folds a long into an int by XORing its upper 32 bits into its lower 32 bits. For
        // 4294967296 (2^32) the result is 1, and for 5 it is 5.
        result = result * PRIME + (int) ($delayDisplayMoreBtnTime ^ ($delayDisplayMoreBtnTime >>> 32));
        result = result * PRIME + this.getMoreBtnJumpType();
        result = result * PRIME + this.getIsShowAd();
        result = result * PRIME + this.getReward();
        final long $coinDetailId = this.getCoinDetailId();
        result = result * PRIME + (int) ($coinDetailId ^ ($coinDetailId >>> 32));
        result = result * PRIME + this.getBusinessType();
        result = result * PRIME + this.getCoinDetailType();
        result = result * PRIME + this.getHasHideHeadImage();
        result = result * PRIME + this.getType();
        // A boolean adds 79 when true and 97 when false, so flipping a flag changes the hash.
        result = result * PRIME + (this.isShowMultiple() ? 79 : 97);
        final long $delayDisplayMiddleCloseBtnTime = this.getDelayDisplayMiddleCloseBtnTime();
        // The operands are in the opposite order from the earlier long fields. Because >>> binds
        // tighter than ^, the fold still gives the same value.
        result = result * PRIME + (int) ($delayDisplayMiddleCloseBtnTime >>> 32 ^ $delayDisplayMiddleCloseBtnTime);
        result = result * PRIME + (this.isDisplayMiddleCloseBtn() ? 79 : 97);
        final Object $startFrom = this.getStartFrom();
        // A null field contributes 43. String hashCode depends only on the content, so equal texts
        // hash alike.
        result = result * PRIME + ($startFrom == null ? 43 : $startFrom.hashCode());
        final Object $fromTitle = this.getFromTitle();
        result = result * PRIME + ($fromTitle == null ? 43 : $fromTitle.hashCode());
        final Object $moreBtnText = this.getMoreBtnText();
        result = result * PRIME + ($moreBtnText == null ? 43 : $moreBtnText.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        final Object $flowPosition = this.getFlowPosition();
        result = result * PRIME + ($flowPosition == null ? 43 : $flowPosition.hashCode());
        final Object $multiple = this.getMultiple();
        result = result * PRIME + ($multiple == null ? 43 : $multiple.hashCode());
        final Object $closeDialogPosition = this.getCloseDialogPosition();
        result = result * PRIME + ($closeDialogPosition == null ? 43 : $closeDialogPosition.hashCode());
        final Object $coinFrom = this.getCoinFrom();
        result = result * PRIME + ($coinFrom == null ? 43 : $coinFrom.hashCode());
        final Object $hasShowTitleImage = this.getHasShowTitleImage();
        result = result * PRIME + ($hasShowTitleImage == null ? 43 : $hasShowTitleImage.hashCode());
        final Object $signDay = this.getSignDay();
        result = result * PRIME + ($signDay == null ? 43 : $signDay.hashCode());
        final Object $simulateClick = this.getSimulateClick();
        // Relies on SimulateClick.hashCode, which must agree with SimulateClick.equals for the
        // bean's equals and hashCode to stay consistent.
        result = result * PRIME + ($simulateClick == null ? 43 : $simulateClick.hashCode());
        final Object $rewardUnit = this.getRewardUnit();
        result = result * PRIME + ($rewardUnit == null ? 43 : $rewardUnit.hashCode());
        final Object $requestDoubleJsonString = this.getRequestDoubleJsonString();
        result = result * PRIME + ($requestDoubleJsonString == null ? 43 : $requestDoubleJsonString.hashCode());
        final Object $thirdPartyDoubleBefore = this.getThirdPartyDoubleBefore();
        result = result * PRIME + ($thirdPartyDoubleBefore == null ? 43 : $thirdPartyDoubleBefore.hashCode());
        final Object $thirdParthDoubleAfter = this.getThirdParthDoubleAfter();
        result = result * PRIME + ($thirdParthDoubleAfter == null ? 43 : $thirdParthDoubleAfter.hashCode());
        final Object $tips = this.getTips();
        result = result * PRIME + ($tips == null ? 43 : $tips.hashCode());
        final Object $rewardTip = this.getRewardTip();
        result = result * PRIME + ($rewardTip == null ? 43 : $rewardTip.hashCode());
        final Object $windowName = this.getWindowName();
        result = result * PRIME + ($windowName == null ? 43 : $windowName.hashCode());
        final Object $showTip = this.getShowTip();
        result = result * PRIME + ($showTip == null ? 43 : $showTip.hashCode());
        final Object $closeAdTip = this.getCloseAdTip();
        result = result * PRIME + ($closeAdTip == null ? 43 : $closeAdTip.hashCode());
        final Object $adPositionAfterDouble = this.getAdPositionAfterDouble();
        result = result * PRIME + ($adPositionAfterDouble == null ? 43 : $adPositionAfterDouble.hashCode());
        final Object $doubleBtnText = this.getDoubleBtnText();
        result = result * PRIME + ($doubleBtnText == null ? 43 : $doubleBtnText.hashCode());
        // The order of the steps affects the value: swapping two steps changes the hash, though it
        // does not change which beans are equal.
        return result;
    }

    @Override
    public String toString() {
        // Builds one string by alternating StringDecryptor.decrypt pieces with each getter's
        // value. Numbers and booleans become text through concatenation, and null fields appear as
        // "null". The order differs from the field declarations: type follows
        // thirdParthDoubleAfter, and isShowMultiple, delayDisplayMiddleCloseBtnTime and
        // isDisplayMiddleCloseBtn come last. Each call runs StringDecryptor.decrypt again for
        // every piece.
        return StringDecryptor.decrypt("") + this.getStartFrom() + StringDecryptor.decrypt("") + this.getFromTitle() + StringDecryptor.decrypt("") + this.getCloseType() + StringDecryptor.decrypt("") + this.getNewUser() + StringDecryptor.decrypt("") + this.getIsShowDoubleBtn() + StringDecryptor.decrypt("") + this.getIsShowMoreBtn() + StringDecryptor.decrypt("") + this.getMoreBtnText() + StringDecryptor.decrypt("") + this.getDelayDisplayMoreBtnTime() + StringDecryptor.decrypt("") + this.getMoreBtnJumpType() + StringDecryptor.decrypt("") + this.getIsShowAd() + StringDecryptor.decrypt("") + this.getReward() + StringDecryptor.decrypt("") + this.getCoinDetailId() + StringDecryptor.decrypt("") + this.getPosition() + StringDecryptor.decrypt("") + this.getFlowPosition() + StringDecryptor.decrypt("") + this.getBusinessType() + StringDecryptor.decrypt("") + this.getCoinDetailType() + StringDecryptor.decrypt("") + this.getMultiple() + StringDecryptor.decrypt("") + this.getCloseDialogPosition() + StringDecryptor.decrypt("") + this.getCoinFrom() + StringDecryptor.decrypt("") + this.getHasHideHeadImage() + StringDecryptor.decrypt("") + this.getHasShowTitleImage() + StringDecryptor.decrypt("") + this.getSignDay() + StringDecryptor.decrypt("") + this.getSimulateClick() + StringDecryptor.decrypt("") + this.getRewardUnit() + StringDecryptor.decrypt("") + this.getRequestDoubleJsonString() + StringDecryptor.decrypt("") + this.getThirdPartyDoubleBefore() + StringDecryptor.decrypt("") + this.getThirdParthDoubleAfter() + StringDecryptor.decrypt("") + this.getType() + StringDecryptor.decrypt("") + this.getTips() + StringDecryptor.decrypt("") + this.getRewardTip() + StringDecryptor.decrypt("") + this.getWindowName() + StringDecryptor.decrypt("") + this.getShowTip() + StringDecryptor.decrypt("") + this.getCloseAdTip() + StringDecryptor.decrypt("") + this.getAdPositionAfterDouble() + StringDecryptor.decrypt("") + this.getDoubleBtnText() + StringDecryptor.decrypt("") + this.isShowMultiple() + StringDecryptor.decrypt("") + this.getDelayDisplayMiddleCloseBtnTime() + StringDecryptor.decrypt("") + this.isDisplayMiddleCloseBtn() + StringDecryptor.decrypt("");
    }
}
