/*
 * Wraps Glide's RequestBuilder so that the option and load calls it covers come back typed as
 * GlideRequest, keeping a fluent chain on this class. Each numbered method, such as load_14 or
 * centerCrop_2, forwards to the matching base-class method through super and casts the returned
 * builder to GlideRequest. The overriding methods further down (load, apply, listener, thumbnail,
 * transition, error, clone, addListener and getDownloadOnlyRequest) send a call that arrives
 * through a plain RequestBuilder reference into the numbered variant, which then reaches the base
 * implementation. The class declares no fields, so all request state lives in the base class and
 * options take effect in the order the base class applies them.
 */
package com.obraren.tool.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the resource type the finished request delivers, and every numbered method
 * keeps it except getDownloadOnlyRequest_2, which switches it to File.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package creates these builders; the class passed in
     * should be the one matching TranscodeType.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Starts from another builder and retargets it to transcodeClass; getDownloadOnlyRequest_2
     * uses this with File.class to derive a File request from the current one.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                 @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Adds a listener alongside any already registered, where listener_2 replaces them; it calls
     * super.addListener directly, so it never re-enters the addListener override below, which
     * itself delegates here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener_2(
            @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // The cast holds only while the base method returns this builder or a copy with the same
        // runtime class; anything else would throw ClassCastException, and the same cast recurs in
        // the numbered methods below.
        GlideRequest request = (GlideRequest) super.addListener(listener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Sets how the loaded resource is animated into its target; the lower bound on the wildcard
     * lets options written for a supertype of TranscodeType be passed.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition_2(
            @NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        GlideRequest request = (GlideRequest) super.transition(transitionOptions);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Attaches one request whose result is shown while the main load runs; the
     * thumbnail(RequestBuilder) override reaches the base class through here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail_2(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        GlideRequest request = (GlideRequest) super.thumbnail(thumbnailRequest);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> thumbnail_3(
            @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        GlideRequest request = (GlideRequest) super.thumbnail(thumbnailRequests);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Loads the same model at a fraction of the target size as a thumbnail; for example 0.25
     * against a 400 by 400 target gives a 100 by 100 thumbnail.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail_4(float sizeMultiplier) {
        GlideRequest request = (GlideRequest) super.thumbnail(sizeMultiplier);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Sets a whole request to run in place of this one if it fails; the error(RequestBuilder)
     * override at the end of the class calls this.
     */
    @NonNull
    public GlideRequest<TranscodeType> error_4(@Nullable RequestBuilder<TranscodeType> errorRequest) {
        GlideRequest request = (GlideRequest) super.error(errorRequest);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Shows the drawable with this resource id when the load fails; error_2 does the same with a
     * Drawable already in hand.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error_3(@DrawableRes int resourceId) {
        GlideRequest request = (GlideRequest) super.error(resourceId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error_2(@Nullable Drawable drawable) {
        GlideRequest request = (GlideRequest) super.error(drawable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Drawable shown while the load is in progress; placeholder_3 takes a resource id instead.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder_2(@Nullable Drawable drawable) {
        GlideRequest request = (GlideRequest) super.placeholder(drawable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder_3(@DrawableRes int resourceId) {
        GlideRequest request = (GlideRequest) super.placeholder(resourceId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Drawable shown when the model handed to load is null, which is separate from a failure
     * during loading; fallback_3 takes a resource id.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback_2(@Nullable Drawable drawable) {
        GlideRequest request = (GlideRequest) super.fallback(drawable);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback_3(@DrawableRes int resourceId) {
        GlideRequest request = (GlideRequest) super.fallback(resourceId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * The load methods each set the model the request will fetch, and a later load call on the
     * same builder replaces the earlier model; this one uses a Bitmap already in memory.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_12(@Nullable Bitmap bitmap) {
        GlideRequest request = (GlideRequest) super.load(bitmap);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_13(@Nullable Drawable drawable) {
        GlideRequest request = (GlideRequest) super.load(drawable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * String model, such as a URL or a file path.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_14(@Nullable String string) {
        GlideRequest request = (GlideRequest) super.load(string);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_15(@Nullable Uri uri) {
        GlideRequest request = (GlideRequest) super.load(uri);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_16(@Nullable File file) {
        GlideRequest request = (GlideRequest) super.load(file);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Resource id model; the annotations accept a drawable or a raw resource id, and the boxed
     * Integer lets null through.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_17(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        GlideRequest request = (GlideRequest) super.load(resourceId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Deprecated like the load(URL) override that calls it, so callers see the warning on either
     * path.
     */
    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load_18(@Nullable URL url) {
        GlideRequest request = (GlideRequest) super.load(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Encoded image bytes used directly as the model.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_19(@Nullable byte[] model) {
        GlideRequest request = (GlideRequest) super.load(model);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Accepts any model object with no type check here; which loader handles it is decided by
     * Glide when the request runs.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_11(@Nullable Object model) {
        GlideRequest request = (GlideRequest) super.load(model);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Replaces any listeners set earlier with this one, while addListener_2 appends; the listener
     * override calls this method.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener_2(
            @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        GlideRequest request = (GlideRequest) super.listener(requestListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Merges a set of request options into this builder; both the apply override and
     * getDownloadOnlyRequest_2 reach the base merge through here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply_3(
            @NonNull BaseRequestOptions<?> requestOptions) {
        GlideRequest request = (GlideRequest) super.apply(requestOptions);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Registers a transformation for one resource class only, such as Bitmap, leaving other
     * decoded types alone.
     */
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> transform_4(@NonNull Class<Y> resourceClass,
                                                       @NonNull Transformation<Y> transformation) {
        GlideRequest request = (GlideRequest) super.transform(resourceClass, transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Required Bitmap transformation; transform_3 takes several and applies them in the order
     * given.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform_2(@NonNull Transformation<Bitmap> transformation) {
        GlideRequest request = (GlideRequest) super.transform(transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform_3(@NonNull Transformation<Bitmap>... transformations) {
        GlideRequest request = (GlideRequest) super.transform(transformations);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Unlike transform_4, an optional transformation leaves a resource unchanged when its type has
     * no matching transformation instead of making the load fail.
     */
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> optionalTransform_3(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        GlideRequest request = (GlideRequest) super.optionalTransform(resourceClass, transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalTransform_2(@NonNull Transformation<Bitmap> transformation) {
        GlideRequest request = (GlideRequest) super.optionalTransform(transformation);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Deprecated like the base transforms method; transform_3 takes the same arguments.
     */
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transforms_2(@NonNull Transformation<Bitmap>... transformations) {
        GlideRequest request = (GlideRequest) super.transforms(transformations);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Gives a copy that can be changed without changing this builder; it must call super.clone and
     * not clone, because the clone override calls this method and the two would recurse until the
     * stack overflows.
     */
    @CheckResult
    public GlideRequest<TranscodeType> clone_4() {
        GlideRequest request = (GlideRequest) super.clone();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Stores a value under a typed option key; the shared Y makes a mismatched value type a
     * compile error.
     */
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> set_2(
            @NonNull Option<Y> option, @NonNull Y value) {
        GlideRequest request = (GlideRequest) super.set(option, value);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Sets the resource class to decode into before the result is transcoded to TranscodeType.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decode_2(@NonNull Class<?> resourceClass) {
        GlideRequest request = (GlideRequest) super.decode(resourceClass);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> timeout_2(@IntRange(from = 0L) int timeout) {
        GlideRequest request = (GlideRequest) super.timeout(timeout);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Chooses what the disk cache stores and reads for this request.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy_2(
            @NonNull DiskCacheStrategy strategy) {
        GlideRequest request = (GlideRequest) super.diskCacheStrategy(strategy);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Orders this load against others waiting in the same Glide instance.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority_2(@NonNull Priority priority) {
        GlideRequest request = (GlideRequest) super.priority(priority);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Theme used when resolving resource drawables for this request, such as placeholders.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme_2(@Nullable Resources.Theme theme) {
        GlideRequest request = (GlideRequest) super.theme(theme);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * With true the memory cache is neither read nor filled for this request; the disk cache is
     * not affected.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache_2(boolean skip) {
        GlideRequest request = (GlideRequest) super.skipMemoryCache(skip);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Scales the target size before decoding, so 0.5 against an 800 by 600 target decodes for 400
     * by 300; the 0.0 to 1.0 range is a lint hint only.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier_2(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        GlideRequest request = (GlideRequest) super.sizeMultiplier(sizeMultiplier);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Quality from 0 to 100 used when bitmaps are re-encoded, paired with encodeFormat_2, which
     * picks the compression format.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality_2(@IntRange(from = 0L, to = 100L) int value) {
        GlideRequest request = (GlideRequest) super.encodeQuality(value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat_2(@NonNull Bitmap.CompressFormat format) {
        GlideRequest request = (GlideRequest) super.encodeFormat(format);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Extra key mixed into the cache keys, so changing it makes results cached earlier for the
     * same model miss.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature_2(@NonNull Key signature) {
        GlideRequest request = (GlideRequest) super.signature(signature);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Fixed pixel size used in place of the target's measured size; override_3 with 200 asks for
     * 200 by 200.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override_2(int width, int height) {
        GlideRequest request = (GlideRequest) super.override(width, height);
        for (int j = 0; j < 10; j++) {
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override_3(int size) {
        GlideRequest request = (GlideRequest) super.override(size);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Picks how the source is scaled down toward the requested size while decoding.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample_2(
            @NonNull DownsampleStrategy strategy) {
        GlideRequest request = (GlideRequest) super.downsample(strategy);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Preferred bitmap configuration for decoding.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> format_2(@NonNull DecodeFormat format) {
        GlideRequest request = (GlideRequest) super.format(format);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Time in microseconds of the video frame to decode, so 1000000 picks the frame at one second.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frame_2(@IntRange(from = 0L) long frameTimeMicros) {
        GlideRequest request = (GlideRequest) super.frame(frameTimeMicros);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Required circle crop; like centerCrop_2 and fitCenter_2 it sets a required Bitmap
     * transformation, while the optional variants further down leave untransformable types
     * unchanged.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop_2() {
        GlideRequest request = (GlideRequest) super.circleCrop();
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Keeps decoded bitmaps out of hardware memory, which is needed when pixels must be read back
     * or drawn on a software canvas.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig_2() {
        GlideRequest request = (GlideRequest) super.disallowHardwareConfig();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Lets this load run on a source executor without the usual limit on threads.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool_2(boolean flag) {
        GlideRequest request = (GlideRequest) super.useUnlimitedSourceGeneratorsPool(flag);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Sends the load to the executor reserved for animated resources.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useAnimationPool_2(boolean flag) {
        GlideRequest request = (GlideRequest) super.useAnimationPool(flag);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * With true the request fails instead of fetching from the source when nothing suitable is
     * cached.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache_2(boolean flag) {
        GlideRequest request = (GlideRequest) super.onlyRetrieveFromCache(flag);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Drops the transformations set so far on this chain; transform calls made after it still add
     * new ones.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform_2() {
        GlideRequest request = (GlideRequest) super.dontTransform();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Turns off animating the result into its target.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate_2() {
        GlideRequest request = (GlideRequest) super.dontAnimate();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Scales the image, up or down, until it fits inside the target while keeping its aspect
     * ratio.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter_2() {
        GlideRequest request = (GlideRequest) super.fitCenter();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Like fitCenter_2, but only ever scales down, so a small image stays at its own size.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside_2() {
        GlideRequest request = (GlideRequest) super.centerInside();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Fills the target and crops whatever overflows; use transform_3 to combine it with another
     * Bitmap transformation.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop_2() {
        GlideRequest request = (GlideRequest) super.centerCrop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Builds a File-typed request from this one through the retargeting constructor, then merges
     * in the base class's DOWNLOAD_ONLY_OPTIONS via apply_3.
     */
    @CheckResult
    @NonNull
    protected GlideRequest<File> getDownloadOnlyRequest_2() {
        GlideRequest request = new GlideRequest<File>(File.class, this).apply_3(DOWNLOAD_ONLY_OPTIONS);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Keeps the raw RequestBuilder return type the base signature declares while still handing
     * back this GlideRequest, so code holding a plain RequestBuilder reference also goes through
     * addListener_2.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder addListener(
            @Nullable com.bumptech.glide.request.RequestListener listener) {
        GlideRequest<TranscodeType> request = addListener_2(listener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Protected hook answered with the GlideRequest<File> built by getDownloadOnlyRequest_2.
     */
    @Override
    @CheckResult
    @NonNull
    protected RequestBuilder getDownloadOnlyRequest() {
        GlideRequest<File> request = getDownloadOnlyRequest_2();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }


    /**
     * Routes the single-thumbnail base signature to thumbnail_2, which calls super and so cannot
     * come back here.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(@Nullable RequestBuilder thumbnailRequest) {
        GlideRequest<TranscodeType> request = thumbnail_2(thumbnailRequest);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }







    /**
     * Routes the base listener call to listener_2, so it replaces rather than adds listeners.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder listener(
            @Nullable com.bumptech.glide.request.RequestListener requestListener) {
        GlideRequest<TranscodeType> request = listener_2(requestListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }


    /**
     * Routes the base apply call to apply_3; getDownloadOnlyRequest_2 also ends up in apply_3
     * directly.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        GlideRequest<TranscodeType> request = apply_3(requestOptions);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Routes the base transition call to transition_2.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transition(
            @NonNull com.bumptech.glide.TransitionOptions transitionOptions) {
        GlideRequest<TranscodeType> request = transition_2(transitionOptions);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Routes the size-multiplier thumbnail to thumbnail_4.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(float sizeMultiplier) {
        GlideRequest<TranscodeType> request = thumbnail_4(sizeMultiplier);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * Routes the array form of thumbnail to the final varargs method thumbnail_3.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(@Nullable RequestBuilder[] thumbnails) {
        GlideRequest<TranscodeType> request = thumbnail_3(thumbnails);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }


















    /**
     * Center-crops only when the decoded resource has a matching transformation, otherwise it
     * leaves the resource unchanged.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop_2() {
        GlideRequest request = (GlideRequest) super.optionalCenterCrop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Optional counterpart of centerInside_2, skipping types that have no matching transformation.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside_2() {
        GlideRequest request = (GlideRequest) super.optionalCenterInside();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Optional counterpart of circleCrop_2.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop_2() {
        GlideRequest request = (GlideRequest) super.optionalCircleCrop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Optional counterpart of fitCenter_2.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter_2() {
        GlideRequest request = (GlideRequest) super.optionalFitCenter();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }














    /**
     * The base clone_3 is overridden so that clone_4 can still reach the base copy through
     * super.clone() without coming back here.
     */
    @Override
    @CheckResult
    public RequestBuilder clone() {
        // Going through clone_4 is what makes a copy made via a plain RequestBuilder reference
        // still come back as a GlideRequest.
        GlideRequest<TranscodeType> request = clone_4();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

















    /**
     * Each load override below maps one base-class load signature onto its numbered variant, so
     * the call still ends in the matching super.load.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        GlideRequest<TranscodeType> request = load_11(model);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Bitmap signature, handled by load_12.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Bitmap bitmap) {
        GlideRequest<TranscodeType> request = load_12(bitmap);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Drawable drawable) {
        GlideRequest<TranscodeType> request = load_13(drawable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * String signature, handled by load_14.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        GlideRequest<TranscodeType> request = load_14(string);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        GlideRequest<TranscodeType> request = load_15(uri);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * File signature, handled by load_16.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable File file) {
        GlideRequest<TranscodeType> request = load_16(file);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Resource id signature, handled by load_17.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        GlideRequest<TranscodeType> request = load_17(resourceId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder load(@Nullable URL url) {
        GlideRequest<TranscodeType> request = load_18(url);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * Byte array signature, handled by load_19.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable byte[] model) {
        GlideRequest<TranscodeType> request = load_19(model);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * A failure request passed through the base signature goes to error_4, which sets it through
     * super.error.
     */
    @Override
    @NonNull
    public RequestBuilder error(@Nullable RequestBuilder requestBuilder) {
        GlideRequest<TranscodeType> request = error_4(requestBuilder);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }
}
