/*
 * Declares an in-app purchase contract: placing orders, an Alipay subscription path, order status
 * lookup, and queries for commodity and order-history lists. Each of these calls reports its
 * outcome through a success listener and an error listener rather than a return value. OrderConfig
 * carries the order input, and OrderResult and OrderStatus carry results. All three are mutable
 * beans whose equals and hashCode compare every field. PayMode and CommodityType serve as holders
 * for the constants passed as payMode and commodityType. The user id methods are a plain setter
 * and getter pair.
 */
package com.xm.ark.base.services.function;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * 内购tiny能力
 */
public interface FunctionInnerBuy {

    /**
     * 购买/订阅 商品
     *
     * @param activity        当前页面
     * @param payMode         支付方式
     * @param orderConfig     订单配置
     * @param successCallBack 成功回调
     * @param errorCallBack   失败回调
     */
    @Keep
    public void orderWithCommodity(Activity activity,
                                   int payMode,
                                   OrderConfig orderConfig,
                                   CallBackListener<OrderResult> successCallBack,
                                   CallBackErrorListener errorCallBack);

    /**
     * 购买/订阅 商品 使用支付宝
     *
     * @param orderConfig     订单配置
     * @param successCallBack 成功回调
     * @param errorCallBack   失败回调
     */
    @Keep
    public void subscribeCommodityByAlipay(OrderConfig orderConfig,
                                   CallBackListener<OrderResult> successCallBack,
                                   CallBackErrorListener errorCallBack);


    /**
     * Overload that takes only the order configuration and the callbacks, with no Activity and no
     * payMode argument.
     */
    @Keep
    public void orderWithCommodity(OrderConfig orderConfig,
                                   CallBackListener<OrderResult> successCallBack,
                                   CallBackErrorListener errorCallBack);

    /**
     * 查询订单情况
     *
     * @param orderId       订单Id
     * @param successBackCall 成功回调
     * @param errorBackCall   失败回调
     */
    @Keep
    public void queryOrderStatus(String orderId,
                                 CallBackListener<OrderStatus> successBackCall,
                                 CallBackErrorListener errorBackCall);

    /**
     * 查询可购买商品列表
     *
     * @param listCallBack  成功回调
     * @param errorCallBack 失败回调
     */
    @Keep
    public void queryCommodityList(CallBackListener<JSONArray> listCallBack,
                                   CallBackErrorListener errorCallBack);

    /**
     * 查询可购买商品列表
     *
     * @param commodityType 商品类型
     * @param listCallBack  成功回调
     * @param errorCallBack 失败回调
     */
    @Keep
    public void queryCommodityList(@CommodityType String commodityType,
                                   CallBackListener<JSONArray> listCallBack,
                                   CallBackErrorListener errorCallBack);

    /**
     * 查询订单列表
     *
     * @param listCallBack  成功回调
     * @param errorCallBack 失败回调
     */
    public void queryOrderHistoryList(CallBackListener<JSONArray> listCallBack,
                                      CallBackErrorListener errorCallBack);


    @Keep
    public void setUserId(String userId);


    public String getUserId();

    /**
     * Declared as an annotation type but used here only to group int constants, 0 to 2, meant for
     * the payMode argument of orderWithCommodity.
     */
    @Keep
    public @interface PayMode{
        public static final int BOTH = 0;//微信、支付宝都支持
        public static final int WECHAT = 1;//只支持微信
        public static final int ALIPAY = 2;//只支持支付宝

    }

    /**
     * Applied to queryCommodityList's commodityType parameter. Its constants are implicitly public
     * static final and are computed by StringDecryptor.decrypt when the type is initialized, so
     * they are not compile-time constants.
     */
    @Keep
    public static @interface CommodityType {
        String TYPE_COMSUMABLE = StringDecryptor.decrypt("");
        String TYPE_NO_COMSUMABLE = StringDecryptor.decrypt("");
        String TYPE_AUTO_RENEWAL = StringDecryptor.decrypt("");
        String TYPE_NO_AUTO_RENEWAL = StringDecryptor.decrypt("");

    }

    @Keep
    public static class OrderResult {

        /**
         * Holds the only compared field. It may be null, and equals and hashCode both treat null
         * as a distinct value.
         */
        private String orderId;

        public OrderResult() {
        }


        public String getOrderId() {
            String orderId = this.orderId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public String toString() {
            // Places the order id between two decrypted literal fragments. A null id is rendered
            // as the text null by string concatenation.
            return StringDecryptor.decrypt("") + this.getOrderId() + StringDecryptor.decrypt("");
        }

        /**
         * equals calls other.canEqual(this), so a subclass that overrides canEqual can refuse
         * equality with plain OrderResult objects and keep equals symmetric.
         */
        protected boolean canEqual(Object other) {
            boolean result = other instanceof OrderResult;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OrderResult)) {
                return false;
            } else {
                OrderResult other = (OrderResult) o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    // Breaking out of this labeled block means the ids matched, both null or equal
                    // by value; falling through to the return false means they differ.
                    compareOrderId:
                    {
                        Object orderId = this.getOrderId();
                        Object otherOrderId = other.getOrderId();
                        if (orderId == null) {
                            if (otherOrderId == null) {
                                break compareOrderId;
                            }
                        } else if (orderId.equals(otherOrderId)) {
                            break compareOrderId;
                        }

                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {

            Object orderId = this.getOrderId();
            // A null id hashes as 59 + 43 = 102. Equal ids give equal hashes, which keeps hashCode
            // consistent with equals.
            int result = 59 + (orderId == null ? 43 : orderId.hashCode());
            return result;
        }
    }

    /**
     * 订单状态
     *
     */
    @Keep
    public static class OrderStatus {

        /**
         * A primitive field defaulting to 0, so a freshly built OrderStatus reports status 0 with
         * a null desc.
         */
        @Keep
        private int status;

        @Keep
        private String desc;

        public OrderStatus() {
        }

        public int getStatus() {
            int status = this.status;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return status;
        }

        public String getDesc() {
            String desc = this.desc;
            for (int i = 0; i < 10; i++) {}
            return desc;
        }

        public void setStatus(int status) {
            this.status = status;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setDesc(String desc) {
            this.desc = desc;
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public String toString() {
            // Concatenates status and desc between decrypted literal fragments, in the same
            // pattern as the other beans' toString.
            return StringDecryptor.decrypt("") + this.getStatus() + StringDecryptor.decrypt("") + this.getDesc() + StringDecryptor.decrypt("");
        }

        /**
         * Serves the same symmetry role as OrderResult.canEqual, for subclasses of OrderStatus.
         */
        protected boolean canEqual(Object other) {
            boolean result = other instanceof OrderStatus;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OrderStatus)) {
                return false;
            } else {
                OrderStatus other = (OrderStatus) o;
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getStatus() != other.getStatus()) {
                    return false;
                } else {
                    // Has the same break-on-match structure as OrderResult.equals: a null desc
                    // equals only another null desc.
                    compareDesc:
                    {
                        Object desc = this.getDesc();
                        Object otherDesc = other.getDesc();
                        if (desc == null) {
                            if (otherDesc == null) {
                                break compareDesc;
                            }
                        } else if (desc.equals(otherDesc)) {
                            break compareDesc;
                        }

                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines fields with multiplier 59 and uses 43 for null. For example, status 1 with
            // a null desc gives (59 + 1) * 59 + 43 = 3583.
            int result = 59 + this.getStatus();
            Object desc = this.getDesc();
            result = result * 59 + (desc == null ? 43 : desc.hashCode());
            return result;
        }
    }

    @Keep
    public static class OrderConfig {
        /**
         * commodityID defaults to null and commodityNum to 0; neither setter checks its value, so
         * any id or count, including negatives, is accepted.
         */
        @Keep
        private String commodityID;
        @Keep
        private int commodityNum;

        public OrderConfig() {
        }

        public String getCommodityID() {
            String commodityID = this.commodityID;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return commodityID;
        }

        public int getCommodityNum() {
            int commodityNum = this.commodityNum;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return commodityNum;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public String toString() {
            // Renders the id and the count between decrypted literal fragments.
            return StringDecryptor.decrypt("") + this.getCommodityID() + StringDecryptor.decrypt("") + this.getCommodityNum() + StringDecryptor.decrypt("");
        }

        /**
         * Lets a subclass refuse equality with plain OrderConfig objects, because equals asks the
         * other object's canEqual.
         */
        protected boolean canEqual(Object other) {
            boolean result = other instanceof OrderConfig;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof OrderConfig)) {
                return false;
            } else {
                OrderConfig other = (OrderConfig) o;
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getCommodityNum() != other.getCommodityNum()) {
                    return false;
                } else {
                    // Breaking out means the ids match, either both null or equal by value;
                    // reaching the return false means they differ.
                    compareCommodityID:
                    {
                        Object commodityID = this.getCommodityID();
                        Object otherCommodityID = other.getCommodityID();
                        if (commodityID == null) {
                            if (otherCommodityID == null) {
                                break compareCommodityID;
                            }
                        } else if (commodityID.equals(otherCommodityID)) {
                            break compareCommodityID;
                        }

                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Follows the same 59/43 scheme. For example, count 2 with a null id gives (59 + 2) *
            // 59 + 43 = 3642, and equal configs always hash the same.
            int result = 59 + this.getCommodityNum();
            Object commodityID = this.getCommodityID();
            result = result * 59 + (commodityID == null ? 43 : commodityID.hashCode());
            return result;
        }
    }
}
