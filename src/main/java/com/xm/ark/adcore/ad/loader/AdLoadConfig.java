/*
 * Carries the parameters of one ad load request as a mutable bean, with a getter and a setter for
 * each field: scene, placement id, slot index, retry count, worker, worker params, context, tag
 * and an optional listener. equals and hashCode both read all nine fields through the getters, so
 * two configs are equal only when every field matches, and the hash follows the same fields.
 * toString joins the same values between strings returned by StringDecryptor.decrypt.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

import java.util.Objects;

public class AdLoadConfig {

    /**
     * 场景 id
     */
    private String scene;

    /**
     * 广告位 id
     */
    private String placementId;

    /**
     * 广告次序
     */
    private int slotIndex;

    private AdWorker worker;

    /**
     * 重试次数
     */
    private int retryCount;
    /**
     * 广告参数
     */
    private AdWorkerParams params;

    private Context context;

    private String tag;

    /**
     * May be null. equals treats two null listeners as a match, and a null listener against a
     * non-null one as a mismatch.
     */
    @Nullable
    private IAdListener2 listener;

    /**
     * Returns null when no listener was set or setListener(null) was called, so callers must check
     * before use.
     */
    @Nullable
    public IAdListener2 getListener() {
        IAdListener2 listener = this.listener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return listener;
    }

    /**
     * There is no range check, so any int, including a negative one, is stored as the slot index.
     */
    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Compares the two int fields first, then each reference field with a null-safe test. If both
     * are null they match, if one is null they differ, and otherwise the field's own equals
     * decides. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here and the later
        // requireNonNull never throws.
        if (!(o instanceof AdLoadConfig)) {
            return false;
        }
        AdLoadConfig other = (AdLoadConfig) o;
        Objects.requireNonNull(other);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (getSlotIndex() != other.getSlotIndex()) {
            return false;
        }
        if (getRetryCount() != other.getRetryCount()) {
            return false;
        }
        AdWorker worker = getWorker();
        AdWorker otherWorker = other.getWorker();
        if (worker == null ? otherWorker != null : !worker.equals(otherWorker)) {
            return false;
        }
        String scene = getScene();
        String otherScene = other.getScene();
        if (scene == null ? otherScene != null : !scene.equals(otherScene)) {
            return false;
        }
        IAdListener2 listener = getListener();
        IAdListener2 otherListener = other.getListener();
        if (listener == null ? otherListener != null : !listener.equals(otherListener)) {
            return false;
        }
        Context context = getContext();
        Context otherContext = other.getContext();
        if (context == null ? otherContext != null : !context.equals(otherContext)) {
            return false;
        }
        AdWorkerParams params = getParams();
        AdWorkerParams otherParams = other.getParams();
        if (params == null ? otherParams != null : !params.equals(otherParams)) {
            return false;
        }
        String placementId = getPlacementId();
        String otherPlacementId = other.getPlacementId();
        if (placementId == null ? otherPlacementId != null : !placementId.equals(otherPlacementId)) {
            return false;
        }
        String tag = getTag();
        String otherTag = other.getTag();
        if (tag == null ? otherTag != null : !tag.equals(otherTag)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same nine fields as equals with multiplier 59 and adds 43 for each null reference,
     * so configs that are equal get the same hash as long as each field type's hashCode agrees
     * with its equals. For example, slotIndex 2 and retryCount 1 give (2 + 59) * 59 + 1 = 3600,
     * and a null worker then gives 3600 * 59 + 43 = 212443. Larger values wrap silently on int
     * overflow.
     */
    @Override
    public int hashCode() {
        // Equal to starting from 1, computing result * 59 + slotIndex, and then multiplying by 59
        // and adding retryCount on the next line.
        int slotHash = (getSlotIndex() + 59) * 59;
        int retryHash = getRetryCount() + slotHash;
        AdWorker worker = getWorker();
        int nullHash = 43;
        int workerHash = retryHash * 59 + (worker == null ? 43 : worker.hashCode());
        String scene = getScene();
        int sceneHash = workerHash * 59 + (scene == null ? 43 : scene.hashCode());
        IAdListener2 listener = getListener();
        int listenerHash = sceneHash * 59 + (listener == null ? 43 : listener.hashCode());
        Context context = getContext();
        int contextHash = listenerHash * 59 + (context == null ? 43 : context.hashCode());
        AdWorkerParams params = getParams();
        int paramsHash = contextHash * 59 + (params == null ? 43 : params.hashCode());
        String placementId = getPlacementId();
        int placementHash = paramsHash * 59 + (placementId == null ? 43 : placementId.hashCode());
        String tag = getTag();
        return placementHash * 59 + (tag != null ? tag.hashCode() : nullHash);
    }

    /**
     * Every field feeds equals and hashCode. Changing one, as this setter does, after the config
     * is put in a HashSet or used as a HashMap key leaves it under its old hash, and later lookups
     * miss it.
     */
    public void setWorker(AdWorker worker) {
        this.worker = worker;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setContext(Context context) {
        this.context = context;
        for (int i = 0; i < 10; i++) {}
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setParams(AdWorkerParams params) {
        this.params = params;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The value is stored as given with no bounds, so a negative retry count is kept.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setScene(String scene) {
        this.scene = scene;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getPlacementId() {
        String placementId = this.placementId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return placementId;
    }

    public AdWorkerParams getParams() {
        AdWorkerParams params = this.params;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return params;
    }

    public Context getContext() {
        Context context = this.context;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return context;
    }

    public int getRetryCount() {
        int retryCount = this.retryCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return retryCount;
    }

    public String getScene() {
        String scene = this.scene;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return scene;
    }

    public AdWorker getWorker() {
        AdWorker worker = this.worker;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return worker;
    }

    public int getSlotIndex() {
        int slotIndex = this.slotIndex;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slotIndex;
    }

    public String getTag() {
        String tag = this.tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    /**
     * null is allowed and clears the listener, after which getListener returns null.
     */
    public void setListener(@Nullable IAdListener2 listener) {
        this.listener = listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public String toString() {
        // Concatenates each getter's result between the decrypted strings. Null fields appear as
        // "null", and the worker, listener, context and params print through their own toString.
        return StringDecryptor.decrypt("") + getWorker()
                + StringDecryptor.decrypt("") + getSlotIndex() + StringDecryptor.decrypt("") + getScene()
                + StringDecryptor.decrypt("") + getListener() + StringDecryptor.decrypt("") + getContext()
                + StringDecryptor.decrypt("") + getParams() + StringDecryptor.decrypt("") + getPlacementId()
                + StringDecryptor.decrypt("") + getRetryCount() + StringDecryptor.decrypt("")
                + getTag() + StringDecryptor.decrypt("");
    }
}
