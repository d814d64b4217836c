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
import com.bumptech.glide.load.engine.oooO0OO0;
import com.bumptech.glide.load.o00O0OOo;
import com.bumptech.glide.load.o0Ooo0Oo;
import com.bumptech.glide.load.oo0oo000;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.oOOo000O;
import com.bumptech.glide.oOo00OO;
import com.bumptech.glide.ooOOo0O;
import com.bumptech.glide.request.oOOoo00;

import java.io.File;
import java.net.URL;

public class GlideRequest<TranscodeType> extends oOo00OO<TranscodeType> implements Cloneable {
    /**
     * Package-private, so instances come from code in this package rather than from callers. The
     * arguments are passed to the base constructor unchanged.
     */
    GlideRequest(@NonNull ooOOo0O glide, @NonNull oOOo000O requestManager, @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Builds a request for another transcode class from an existing builder, as
     * getDownloadOnlyRequest_2 does with File.class.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                 @NonNull oOo00OO<?> other) {
        super(transcodeClass, other);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener_2(
            @Nullable com.bumptech.glide.request.oOo00OO<TranscodeType> listener) {
        // The raw cast assumes the base method returns a GlideRequest, normally this builder or a
        // copy of it. If it returned another subtype, the cast would throw ClassCastException
        // here. Every suffixed variant below depends on the same assumption.
        GlideRequest request = (GlideRequest) super.addListener(listener);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition_2(
            @NonNull com.bumptech.glide.o0Ooo0Oo<?, ? super TranscodeType> transitionOptions) {
        GlideRequest request = (GlideRequest) super.transition(transitionOptions);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail_2(
            @Nullable oOo00OO<TranscodeType> thumbnailRequest) {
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
            @Nullable oOo00OO<TranscodeType>... thumbnailRequests) {
        GlideRequest request = (GlideRequest) super.thumbnail(thumbnailRequests);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * The multiplier goes to the base thumbnail(float) without any range check here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail_4(float sizeMultiplier) {
        GlideRequest request = (GlideRequest) super.thumbnail(sizeMultiplier);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @NonNull
    public GlideRequest<TranscodeType> error_4(@Nullable oOo00OO<TranscodeType> errorRequest) {
        GlideRequest request = (GlideRequest) super.error(errorRequest);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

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

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_12(@Nullable Bitmap bitmap) {
        GlideRequest request = (GlideRequest) super.load_3(bitmap);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_13(@Nullable Drawable drawable) {
        GlideRequest request = (GlideRequest) super.load_4(drawable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_14(@Nullable String string) {
        GlideRequest request = (GlideRequest) super.load_5(string);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_15(@Nullable Uri uri) {
        GlideRequest request = (GlideRequest) super.load_6(uri);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_16(@Nullable File file) {
        GlideRequest request = (GlideRequest) super.load_7(file);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * The parameter is a boxed Integer, so null is passed on rather than unboxed. A null here
     * never throws NullPointerException in this method.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_17(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        GlideRequest request = (GlideRequest) super.load_8(resourceId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> load_18(@Nullable URL url) {
        GlideRequest request = (GlideRequest) super.load_9(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_19(@Nullable byte[] model) {
        GlideRequest request = (GlideRequest) super.load_10(model);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load_11(@Nullable Object model) {
        GlideRequest request = (GlideRequest) super.load_2(model);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener_2(
            @Nullable com.bumptech.glide.request.oOo00OO<TranscodeType> requestListener) {
        GlideRequest request = (GlideRequest) super.listener(requestListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * Every apply entry point, both apply and apply_2, ends here. Changing this method therefore
     * changes all of them.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply_3(
            @NonNull oOOoo00<?> requestOptions) {
        GlideRequest request = (GlideRequest) super.apply_2(requestOptions);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> transform_4(@NonNull Class<Y> resourceClass,
                                                       @NonNull o0Ooo0Oo<Y> transformation) {
        GlideRequest request = (GlideRequest) super.transform(resourceClass, transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform_2(@NonNull o0Ooo0Oo<Bitmap> transformation) {
        GlideRequest request = (GlideRequest) super.transform(transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform_3(@NonNull o0Ooo0Oo<Bitmap>... transformations) {
        GlideRequest request = (GlideRequest) super.transform(transformations);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> optionalTransform_3(
            @NonNull Class<Y> resourceClass, @NonNull o0Ooo0Oo<Y> transformation) {
        GlideRequest request = (GlideRequest) super.optionalTransform(resourceClass, transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalTransform_2(@NonNull o0Ooo0Oo<Bitmap> transformation) {
        GlideRequest request = (GlideRequest) super.optionalTransform(transformation);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transforms_2(@NonNull o0Ooo0Oo<Bitmap>... transformations) {
        GlideRequest request = (GlideRequest) super.transforms(transformations);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * Copies through the base clone_3. clone(), clone_2() and clone_3() all route here, so each of
     * them returns a GlideRequest copy.
     */
    @CheckResult
    public GlideRequest<TranscodeType> clone_4() {
        GlideRequest request = (GlideRequest) super.clone_3();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * The type parameter Y ties the value to the option's type at compile time. The raw override
     * set(...) below drops that check.
     */
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> set_2(
            @NonNull o00O0OOo<Y> option, @NonNull Y value) {
        GlideRequest request = (GlideRequest) super.set(option, value);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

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

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy_2(
            @NonNull oooO0OO0 strategy) {
        GlideRequest request = (GlideRequest) super.diskCacheStrategy(strategy);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority_2(@NonNull Priority priority) {
        GlideRequest request = (GlideRequest) super.priority(priority);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme_2(@Nullable Resources.Theme theme) {
        GlideRequest request = (GlideRequest) super.theme(theme);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache_2(boolean skip) {
        GlideRequest request = (GlideRequest) super.skipMemoryCache(skip);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * The 0.0 to 1.0 range comes from the annotation alone. This method does no clamping.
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
     * Quality is expected to be from 0 to 100 by annotation only, and it is forwarded unchanged.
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

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature_2(@NonNull oo0oo000 signature) {
        GlideRequest request = (GlideRequest) super.signature(signature);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * Width and height are forwarded without validation. Which values the base accepts is decided
     * there.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override_2(int width, int height) {
        GlideRequest request = (GlideRequest) super.override(width, height);
        for (int j = 0; j < 10; j++) {
        }
        return request;
    }

    /**
     * The single-size form is forwarded to the base override(int), which takes one value for the
     * size.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override_3(int size) {
        GlideRequest request = (GlideRequest) super.override(size);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample_2(
            @NonNull DownsampleStrategy strategy) {
        GlideRequest request = (GlideRequest) super.downsample(strategy);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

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
     * The frame time is in microseconds and is marked non-negative by annotation only.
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

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> circleCrop_2() {
        GlideRequest request = (GlideRequest) super.circleCrop();
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig_2() {
        GlideRequest request = (GlideRequest) super.disallowHardwareConfig();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool_2(boolean flag) {
        GlideRequest request = (GlideRequest) super.useUnlimitedSourceGeneratorsPool(flag);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useAnimationPool_2(boolean flag) {
        GlideRequest request = (GlideRequest) super.useAnimationPool(flag);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache_2(boolean flag) {
        GlideRequest request = (GlideRequest) super.onlyRetrieveFromCache(flag);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontTransform_2() {
        GlideRequest request = (GlideRequest) super.dontTransform();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate_2() {
        GlideRequest request = (GlideRequest) super.dontAnimate();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter_2() {
        GlideRequest request = (GlideRequest) super.fitCenter();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInside_2() {
        GlideRequest request = (GlideRequest) super.centerInside();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop_2() {
        GlideRequest request = (GlideRequest) super.centerCrop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    protected GlideRequest<File> getDownloadOnlyRequest_2() {
        // Creates a separate File-typed builder from this one and applies DOWNLOAD_ONLY_OPTIONS to
        // it, so this builder is left unchanged. The options are applied through apply_3, which
        // means the result is checked by the same GlideRequest cast.
        GlideRequest request = new GlideRequest<File>(File.class, this).apply_3(DOWNLOAD_ONLY_OPTIONS);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * The base overrides below use raw types so that they match the superclass signatures. Each
     * one delegates to its typed twin, so all behaviour lives in the suffixed methods.
     */
    @Override
    @CheckResult
    @NonNull
    public oOo00OO addListener(
            @Nullable com.bumptech.glide.request.oOo00OO listener) {
        GlideRequest<TranscodeType> request = addListener_2(listener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    /**
     * The base class calls this method to obtain its download-only builder. Routing it through
     * getDownloadOnlyRequest_2 makes that builder a GlideRequest as well.
     */
    @Override
    @CheckResult
    @NonNull
    protected oOo00OO getDownloadOnlyRequest() {
        GlideRequest<File> request = getDownloadOnlyRequest_2();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 placeholder(@Nullable Drawable drawable) {
        GlideRequest<TranscodeType> request = placeholder_2(drawable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO thumbnail(@Nullable oOo00OO thumbnailRequest) {
        GlideRequest<TranscodeType> request = thumbnail_2(thumbnailRequest);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 error(@DrawableRes int resourceId) {
        GlideRequest<TranscodeType> request = error_3(resourceId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    public oOOoo00 clone_2() {
        GlideRequest<TranscodeType> request = clone_4();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 error(@Nullable Drawable drawable) {
        GlideRequest<TranscodeType> request = error_2(drawable);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 placeholder(@DrawableRes int resourceId) {
        GlideRequest<TranscodeType> request = placeholder_3(resourceId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 fallback(@Nullable Drawable drawable) {
        GlideRequest<TranscodeType> request = fallback_2(drawable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 fallback(@DrawableRes int resourceId) {
        GlideRequest<TranscodeType> request = fallback_3(resourceId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO listener(
            @Nullable com.bumptech.glide.request.oOo00OO requestListener) {
        GlideRequest<TranscodeType> request = listener_2(requestListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 apply(
            @NonNull oOOoo00 requestOptions) {
        GlideRequest<TranscodeType> request = apply_3(requestOptions);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * apply_2 is also the method that apply_3 reaches through super. That call binds to the base
     * implementation, not to this override, so the two do not recurse into each other.
     */
    @Override
    @CheckResult
    @NonNull
    public oOo00OO apply_2(@NonNull oOOoo00 requestOptions) {
        GlideRequest<TranscodeType> request = apply_3(requestOptions);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO transition(
            @NonNull com.bumptech.glide.o0Ooo0Oo transitionOptions) {
        GlideRequest<TranscodeType> request = transition_2(transitionOptions);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO thumbnail(float sizeMultiplier) {
        GlideRequest<TranscodeType> request = thumbnail_4(sizeMultiplier);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO thumbnail(@Nullable oOo00OO[] thumbnails) {
        GlideRequest<TranscodeType> request = thumbnail_3(thumbnails);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 transform(@NonNull o0Ooo0Oo transformation) {
        GlideRequest<TranscodeType> request = transform_2(transformation);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 optionalTransform(@NonNull o0Ooo0Oo transformation) {
        GlideRequest<TranscodeType> request = optionalTransform_2(transformation);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public oOOoo00 transforms(@NonNull o0Ooo0Oo[] transformations) {
        GlideRequest<TranscodeType> request = transforms_2(transformations);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 skipMemoryCache(boolean skip) {
        GlideRequest<TranscodeType> request = skipMemoryCache_2(skip);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 diskCacheStrategy(@NonNull oooO0OO0 strategy) {
        GlideRequest<TranscodeType> request = diskCacheStrategy_2(strategy);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 priority(@NonNull Priority priority) {
        GlideRequest<TranscodeType> request = priority_2(priority);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 theme(@Nullable Resources.Theme theme) {
        GlideRequest<TranscodeType> request = theme_2(theme);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        GlideRequest<TranscodeType> request = sizeMultiplier_2(sizeMultiplier);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 signature(@NonNull oo0oo000 key) {
        GlideRequest<TranscodeType> request = signature_2(key);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 override(int targetSize) {
        GlideRequest<TranscodeType> request = override_3(targetSize);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 override(int width, int height) {
        GlideRequest<TranscodeType> request = override_2(width, height);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 downsample(
            @NonNull DownsampleStrategy strategy) {
        GlideRequest<TranscodeType> request = downsample_2(strategy);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 timeout(@IntRange(from = 0L) int timeout) {
        GlideRequest<TranscodeType> request = timeout_2(timeout);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 optionalCenterCrop() {
        GlideRequest<TranscodeType> request = optionalCenterCrop_2();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 optionalCenterInside() {
        GlideRequest<TranscodeType> request = optionalCenterInside_2();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 optionalFitCenter() {
        GlideRequest<TranscodeType> request = optionalFitCenter_2();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 optionalCircleCrop() {
        GlideRequest<TranscodeType> request = optionalCircleCrop_2();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCrop_2() {
        GlideRequest request = (GlideRequest) super.optionalCenterCrop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInside_2() {
        GlideRequest request = (GlideRequest) super.optionalCenterInside();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCrop_2() {
        GlideRequest request = (GlideRequest) super.optionalCircleCrop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenter_2() {
        GlideRequest request = (GlideRequest) super.optionalFitCenter();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 centerCrop() {
        GlideRequest<TranscodeType> request = centerCrop_2();
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 centerInside() {
        GlideRequest<TranscodeType> request = centerInside_2();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 circleCrop() {
        GlideRequest<TranscodeType> request = circleCrop_2();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 fitCenter() {
        GlideRequest<TranscodeType> request = fitCenter_2();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 disallowHardwareConfig() {
        GlideRequest<TranscodeType> request = disallowHardwareConfig_2();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 dontAnimate() {
        GlideRequest<TranscodeType> request = dontAnimate_2();
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 dontTransform() {
        GlideRequest<TranscodeType> request = dontTransform_2();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 format(@NonNull DecodeFormat format) {
        GlideRequest<TranscodeType> request = format_2(format);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 frame(@IntRange(from = 0L) long frameTimeMicros) {
        GlideRequest<TranscodeType> request = frame_2(frameTimeMicros);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 onlyRetrieveFromCache(boolean flag) {
        GlideRequest<TranscodeType> request = onlyRetrieveFromCache_2(flag);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 useAnimationPool(boolean flag) {
        GlideRequest<TranscodeType> request = useAnimationPool_2(flag);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 useUnlimitedSourceGeneratorsPool(boolean flag) {
        GlideRequest<TranscodeType> request = useUnlimitedSourceGeneratorsPool_2(flag);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    /**
     * The raw signature accepts any Object as the value, so a value of the wrong type for the
     * option is not caught at compile time here.
     */
    @Override
    @CheckResult
    @NonNull
    public oOOoo00 set(@NonNull o00O0OOo option, @NonNull Object value) {
        GlideRequest request = set_2(option, value);
        for (int i = 0; i < 10; i++) {
        }
        return request;
    }

    /**
     * The base clone_3 is overridden so that clone_4 can still reach the base copy through
     * super.clone_3() without coming back here.
     */
    @Override
    @CheckResult
    public oOo00OO clone_3() {
        GlideRequest<TranscodeType> request = clone_4();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 decode(@NonNull Class resourceClass) {
        GlideRequest<TranscodeType> request = decode_2(resourceClass);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        GlideRequest<TranscodeType> request = encodeQuality_2(value);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 encodeFormat(@NonNull Bitmap.CompressFormat format) {
        GlideRequest<TranscodeType> request = encodeFormat_2(format);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 optionalTransform(@NonNull Class resourceClass,
                                     @NonNull o0Ooo0Oo transformation) {
        GlideRequest request = optionalTransform_3(resourceClass, transformation);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 transform(@NonNull Class resourceClass,
                             @NonNull o0Ooo0Oo transformation) {
        GlideRequest request = transform_4(resourceClass, transformation);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOOoo00 transform(@NonNull o0Ooo0Oo[] transformations) {
        GlideRequest<TranscodeType> request = transform_3(transformations);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    /**
     * The method is declared to throw CloneNotSupportedException, but it delegates to clone_4,
     * which declares no checked exception.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        GlideRequest<TranscodeType> request = clone_4();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Bitmap bitmap) {
        GlideRequest<TranscodeType> request = load_12(bitmap);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Drawable drawable) {
        GlideRequest<TranscodeType> request = load_13(drawable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable String string) {
        GlideRequest<TranscodeType> request = load_14(string);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Uri uri) {
        GlideRequest<TranscodeType> request = load_15(uri);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable File file) {
        GlideRequest<TranscodeType> request = load_16(file);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        GlideRequest<TranscodeType> request = load_17(resourceId);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @Deprecated
    @CheckResult
    public Object load(@Nullable URL url) {
        GlideRequest<TranscodeType> request = load_18(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable byte[] model) {
        GlideRequest<TranscodeType> request = load_19(model);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Object model) {
        GlideRequest<TranscodeType> request = load_11(model);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * load_2 through load_10 are the base load entry points. Each one forwards to the matching
     * load_11 to load_19 wrapper, and that wrapper calls super, so there is no loop between the
     * pairs.
     */
    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_2(@Nullable Object model) {
        GlideRequest<TranscodeType> request = load_11(model);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_3(@Nullable Bitmap bitmap) {
        GlideRequest<TranscodeType> request = load_12(bitmap);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_4(@Nullable Drawable drawable) {
        GlideRequest<TranscodeType> request = load_13(drawable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_5(@Nullable String string) {
        GlideRequest<TranscodeType> request = load_14(string);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_6(@Nullable Uri uri) {
        GlideRequest<TranscodeType> request = load_15(uri);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_7(@Nullable File file) {
        GlideRequest<TranscodeType> request = load_16(file);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_8(@DrawableRes @Nullable @RawRes Integer resourceId) {
        GlideRequest<TranscodeType> request = load_17(resourceId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @Deprecated
    @CheckResult
    public oOo00OO load_9(@Nullable URL url) {
        GlideRequest<TranscodeType> request = load_18(url);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    @Override
    @CheckResult
    @NonNull
    public oOo00OO load_10(@Nullable byte[] model) {
        GlideRequest<TranscodeType> request = load_19(model);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return request;
    }

    @Override
    @NonNull
    public oOo00OO error(@Nullable oOo00OO requestBuilder) {
        GlideRequest<TranscodeType> request = error_4(requestBuilder);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return request;
    }
}
