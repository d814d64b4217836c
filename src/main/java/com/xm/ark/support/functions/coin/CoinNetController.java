/*
 * Acts as the client for the coin service, reporting every result only through the Volley
 * listeners passed in. Each public method builds a JSON body and POSTs it to a path from getUrl.
 * The config, config list, generate and detail-info calls use the inherited requestBuilder with a
 * plain body. Both addCoin overloads, subtractCoin and getUserCoinInfo go through
 * SecurityNetRequest instead. The add and subtract calls also build an inner object with a nonce,
 * AES-encrypt its JSON text and post that string as the single field of the outer body. In every
 * method, an exception while building is printed and no listener runs.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class CoinNetController extends BaseNetController {
    /**
     * Seeded from the current time plus a random UUID's hash, so two instances created in the same
     * millisecond still start far apart.
     */
    private long nonceBase = (System.currentTimeMillis() + ((long) UUID.randomUUID().hashCode()));

    protected CoinNetController(Context context) {
        super(context);
    }

    @Override // com.xm.ark.base.net.BaseNetController
    protected String getFunName() {
        String decrypt = StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return decrypt;
    }

    public void getCoinConfig(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), str);
            requestBuilder().Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void getCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            // The list call takes no arguments, so an empty JSON object is posted as the body.
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The int is put before the string, under two separate keys.
     */
    public void generateCoin(String str, int i, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), i);
            jSONObject.put(StringDecryptor.decrypt(""), str);
            requestBuilder().Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The amount d is optional. When it is null its key is left out; otherwise it goes through
     * roundHalfUpCoin and is sent as that BigDecimal's string form.
     */
    public void addCoin(String str, int i, Double d, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecryptor.decrypt(""), i);
            if (d != null) {
                jSONObject2.put(StringDecryptor.decrypt(""), roundHalfUpCoin(d.doubleValue()).toString());
            }
            jSONObject2.put(StringDecryptor.decrypt(""), str);
            // The nonce sits inside the encrypted object, so two calls with identical arguments
            // still produce different plaintexts.
            jSONObject2.put(StringDecryptor.decrypt(""), nextNonce());
            String decrypt = StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            String jSONObject3 = jSONObject2.toString();
            // The whole inner JSON text is encrypted into one string field, and SecurityNetRequest
            // then sends the outer body.
            jSONObject.put(StringDecryptor.decrypt(""), AESUtils.encrypt(jSONObject2.toString()));
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Uses the same encrypted layout and optional rounded amount as the short addCoin; only the
     * resolved path differs.
     */
    public void subtractCoin(String str, int i, Double d, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecryptor.decrypt(""), i);
            if (d != null) {
                jSONObject2.put(StringDecryptor.decrypt(""), roundHalfUpCoin(d.doubleValue()).toString());
            }
            jSONObject2.put(StringDecryptor.decrypt(""), str);
            jSONObject2.put(StringDecryptor.decrypt(""), nextNonce());
            jSONObject.put(StringDecryptor.decrypt(""), AESUtils.encrypt(jSONObject2.toString()));
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The plain body holds one string, but it is sent through SecurityNetRequest, unlike
     * getUserCoinDetailInfo below.
     */
    public void getUserCoinInfo(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), str);
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void getUserCoinDetailInfo(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), str);
            requestBuilder().Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Extends addCoin with more fields in the same encrypted layout. d is rounded as in the short
     * overload, while d2, when non-null, is sent as a raw double. With Android's org.json, putting
     * a null string removes its key, so null strings simply leave that field out.
     */
    public void addCoin(String str, int i, Double d, String str2, Double d2, String str3, String str4, String str5, String str6, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecryptor.decrypt(""), i);
            if (d != null) {
                jSONObject2.put(StringDecryptor.decrypt(""), roundHalfUpCoin(d.doubleValue()).toString());
            }
            jSONObject2.put(StringDecryptor.decrypt(""), str2);
            if (d2 != null) {
                jSONObject2.put(StringDecryptor.decrypt(""), d2.doubleValue());
            }
            jSONObject2.put(StringDecryptor.decrypt(""), str5);
            jSONObject2.put(StringDecryptor.decrypt(""), str3);
            jSONObject2.put(StringDecryptor.decrypt(""), str6);
            jSONObject2.put(StringDecryptor.decrypt(""), str4);
            jSONObject2.put(StringDecryptor.decrypt(""), str);
            jSONObject2.put(StringDecryptor.decrypt(""), nextNonce());
            String decrypt = StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            String jSONObject3 = jSONObject2.toString();
            jSONObject.put(StringDecryptor.decrypt(""), AESUtils.encrypt(jSONObject2.toString()));
            SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jSONObject).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public BigDecimal roundHalfUpCoin(double d) {
        // Sets scale 3 with rounding mode 4, which is ROUND_HALF_UP. new BigDecimal(double) keeps
        // the exact binary value, so 0.0625 becomes 0.063, while a value stored just below a half
        // rounds down.
        BigDecimal scale = new BigDecimal(d).setScale(3, 4);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return scale;
    }

    private long nextNonce() {
        // The base grows by each nanoTime reading, so successive nonces rise as long as those
        // readings are positive.
        this.nonceBase += System.nanoTime();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return this.nonceBase;
    }
}
