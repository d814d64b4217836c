/*
 * Builds Glide request options typed as GlideOptions, so chained calls return this subclass rather
 * than the base RequestOptions. Static factory methods each start a new instance and apply one
 * setting. The six no-argument factories are the exception: they fill a static field on first use
 * with an instance that has auto-cloning switched on, and return that same instance afterwards.
 * The public overrides of RequestOptions methods forward to a helper named after the setting
 * (…Options, …Drawable, …Resource, transform…). Each helper calls the superclass method and casts
 * the result back to GlideOptions. Per-request state lives in the superclass; the only shared
 * state here is the six static cache fields.
 */
package com.obraren.tool.image.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载配置参数
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Cache for fitCenterTransform(). It stays null until that factory first runs, then holds a
     * fit-center instance locked by autoCloneOptions, so one object can be handed to many callers.
     */
    private static GlideOptions fitCenterTransform0;

    /**
     * Cache for centerInsideTransform(), filled and protected the same way as the other cached
     * factory results.
     */
    private static GlideOptions centerInsideTransform1;

    /**
     * Cache for centerCropTransform(); null until the first call to that factory.
     */
    private static GlideOptions centerCropTransform2;

    /**
     * Cache for circleCropTransform(); null until the first call to that factory.
     */
    private static GlideOptions circleCropTransform3;

    /**
     * Cache for noTransformation(), holding an instance with transformations switched off.
     */
    private static GlideOptions noTransformation4;

    /**
     * Cache for noAnimation(), holding an instance with animations switched off.
     */
    private static GlideOptions noAnimation5;

    /**
     * Builds a new instance on every call, because the result depends on the argument; unlike the
     * no-argument factories, nothing is cached. The transformation goes through transformBitmap
     * and so through RequestOptions.transform, which replaces any transformation set earlier.
     */
    @CheckResult
    @NonNull

    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        GlideOptions __returnValue = new GlideOptions().transformBitmap(transformation);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Returns one center-crop instance for the lifetime of the class: the first call builds it and
     * later calls return the same reference.
     */
    @CheckResult
    @NonNull

    public static GlideOptions centerCropTransform() {
        if (centerCropTransform2 == null) {
            // Center crop is set before autoCloneOptions because autoClone locks the object. In
            // the other order, the crop call would land on a new, unlocked copy, and the cached
            // object would be that unlocked copy. With this order, a caller who chains more
            // settings onto the cached value receives a copy, and the cached one stays as built.
            centerCropTransform2 = new GlideOptions().centerCropOptions().autoCloneOptions();
        }
        GlideOptions __returnValue = centerCropTransform2;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Same caching scheme as centerCropTransform, for center-inside scaling. That scaling shrinks
     * an image larger than the target to fit inside it and leaves an image that already fits at
     * its own size.
     */
    @CheckResult
    @NonNull

    public static GlideOptions centerInsideTransform() {
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideOptions().centerInsideOptions().autoCloneOptions();
        }
        GlideOptions __returnValue = centerInsideTransform1;
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Circle-crop instance built on first use and then reused. Because it auto-clones, chaining
     * placeholder(...) onto it returns a changed copy and leaves the cached value untouched.
     */
    @CheckResult
    @NonNull

    public static GlideOptions circleCropTransform() {
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new GlideOptions().circleCropOptions().autoCloneOptions();
        }
        GlideOptions __returnValue = circleCropTransform3;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Starts a new instance whose decode target is the given resource class, for example
     * Bitmap.class, through decodeOptions and RequestOptions.decode.
     */
    @CheckResult
    @NonNull

    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        GlideOptions __returnValue = new GlideOptions().decodeOptions(clazz);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * New instance with the given disk cache strategy, for example DiskCacheStrategy.NONE to keep
     * the load out of the disk cache entirely.
     */
    @CheckResult
    @NonNull

    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        GlideOptions __returnValue = new GlideOptions().diskCacheStrategyOptions(strategy);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * New instance carrying the given DownsampleStrategy, which decides how far a large source is
     * scaled down during decoding relative to the requested size.
     */
    @CheckResult
    @NonNull

    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        GlideOptions __returnValue = new GlideOptions().downsampleOptions(strategy);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * New instance with the compression format Glide uses when it encodes bitmaps into its disk
     * cache.
     */
    @CheckResult
    @NonNull

    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        GlideOptions __returnValue = new GlideOptions().encodeFormatOptions(format);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * New instance with the bitmap encode quality. The annotation limits it to 0 through 100, the
     * scale that Bitmap.compress uses; for a lossless format such as PNG the value does not change
     * the bytes written.
     */
    @CheckResult
    @NonNull

    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        GlideOptions __returnValue = new GlideOptions().encodeQualityOptions(value);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Overload taking a Drawable, which the annotation allows to be null. The errorOf(int)
     * overload further down takes a resource id instead; in Glide, setting one of the two on an
     * object clears the other.
     */
    @CheckResult
    @NonNull

    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        GlideOptions __returnValue = new GlideOptions().errorDrawable(drawable);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Fit-center instance, built once and locked with auto-clone like the other cached factories.
     */
    @CheckResult
    @NonNull

    public static GlideOptions fitCenterTransform() {
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new GlideOptions().fitCenterOptions().autoCloneOptions();
        }
        GlideOptions __returnValue = fitCenterTransform0;
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * New instance with the given DecodeFormat, which picks the bitmap configuration Glide prefers
     * when decoding. For example, PREFER_RGB_565 uses two bytes per pixel instead of the four of
     * ARGB_8888.
     */
    @CheckResult
    @NonNull

    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        GlideOptions __returnValue = new GlideOptions().formatOptions(format);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * New instance asking for a video frame at the given time in microseconds; two seconds into a
     * clip is 2,000,000.
     */
    @CheckResult
    @NonNull

    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        GlideOptions __returnValue = new GlideOptions().frameOptions(value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Instance with animations disabled through dontAnimateOptions, cached and locked like the
     * transform factories.
     */
    @CheckResult
    @NonNull

    public static GlideOptions noAnimation() {
        if (noAnimation5 == null) {
            noAnimation5 = new GlideOptions().dontAnimateOptions().autoCloneOptions();
        }
        GlideOptions __returnValue = noAnimation5;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Instance with transformations disabled. Because it is locked with auto-clone, adding a
     * transform to it later yields a new object, and this cached one keeps no transformation.
     */
    @CheckResult
    @NonNull

    public static GlideOptions noTransformation() {
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions().dontTransformOptions().autoCloneOptions();
        }
        GlideOptions __returnValue = noTransformation4;
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Generic factory for any Glide Option key. The value type T must match the option's type, so
     * an Option<Integer> takes an Integer; the pair is stored through setOptions.
     */
    @CheckResult
    @NonNull

    public static <T> GlideOptions option(@NonNull Option<T> value, @NonNull T value1) {
        GlideOptions __returnValue = new GlideOptions().setOptions(value, value1);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * New instance whose target size is fixed at width by height pixels instead of being taken
     * from the view the image loads into.
     */
    @CheckResult
    @NonNull

    public static GlideOptions overrideOf(int width, int height) {
        GlideOptions __returnValue = new GlideOptions().overrideDimensions(width, height);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Drawable form of the placeholder factory; placeholderOf(int) further down does the same with
     * a resource id, and setting one clears the other.
     */
    @CheckResult
    @NonNull

    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        GlideOptions __returnValue = new GlideOptions().placeholderDrawable(drawable);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * New instance with the given request Priority, which Glide uses to order requests waiting for
     * a worker thread.
     */
    @CheckResult
    @NonNull

    public static GlideOptions priorityOf(@NonNull Priority priority) {
        GlideOptions __returnValue = new GlideOptions().priorityOptions(priority);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * New instance with a signature key that Glide mixes into its cache keys. Changing the key for
     * the same source makes earlier cached results miss.
     */
    @CheckResult
    @NonNull

    public static GlideOptions signatureOf(@NonNull Key signature) {
        GlideOptions __returnValue = new GlideOptions().signatureOptions(signature);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * New instance with a multiplier between 0 and 1 applied to the target size; 0.5 on a 400 by
     * 300 target decodes toward 200 by 150. Glide rejects values outside that range with an
     * IllegalArgumentException.
     */
    @CheckResult
    @NonNull

    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        GlideOptions __returnValue = new GlideOptions().sizeMultiplierOptions(sizeMultiplier);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * New instance that, when skip is true, bypasses the memory cache for this load; the disk
     * cache is governed separately by the disk cache strategy.
     */
    @CheckResult
    @NonNull

    public static GlideOptions skipMemoryCacheOf(boolean skip) {
        GlideOptions __returnValue = new GlideOptions().skipMemoryCacheOptions(skip);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * New instance with a timeout in milliseconds, read by Glide's HTTP URL loading; the
     * annotation requires a non-negative value.
     */
    @CheckResult
    @NonNull

    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        GlideOptions __returnValue = new GlideOptions().timeoutOptions(value);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Merges another options object into this one by delegating to applyOptions. In Glide, only
     * settings explicitly made on the argument overwrite this object's, so an earlier centerCrop
     * survives when the argument sets only a placeholder.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        GlideOptions __returnValue = applyOptions(options);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Turns on auto-cloning and locks the object through autoCloneOptions. After this, a modifying
     * call works on a copy, which is how the cached factory results stay unchanged.
     */
    @NonNull
    @Override
    public GlideOptions autoClone() {
        GlideOptions __returnValue = autoCloneOptions();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to centerCropOptions. Each override here narrows the return type from
     * RequestOptions to GlideOptions, so a chain such as options.centerCrop().placeholder(id)
     * stays typed as GlideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        GlideOptions __returnValue = centerCropOptions();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Forwards to centerInsideOptions. The result is this object, or a modified copy when
     * auto-clone is on.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        GlideOptions __returnValue = centerInsideOptions();
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to circleCropOptions, which crops the image to a circle inside its bounds.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        GlideOptions __returnValue = circleCropOptions();
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Copies through cloneOptions. In Glide the copy starts unlocked and without auto-clone, so it
     * can be changed even when the source object cannot.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions clone() {
        GlideOptions __returnValue = cloneOptions();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to decodeOptions to set the resource class the load decodes into.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> clazz) {
        GlideOptions __returnValue = decodeOptions(clazz);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to disallowHardwareConfigOptions, which stops Glide from decoding into
     * Bitmap.Config.HARDWARE; use it when the pixels must be read or drawn in software.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        GlideOptions __returnValue = disallowHardwareConfigOptions();
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to diskCacheStrategyOptions; a second call replaces the strategy set earlier on
     * this object.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        GlideOptions __returnValue = diskCacheStrategyOptions(strategy);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Forwards to dontAnimateOptions, so a loaded image appears without a transition.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        GlideOptions __returnValue = dontAnimateOptions();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to dontTransformOptions, which drops transformations set earlier on this object,
     * including those added by centerCrop or fitCenter.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        GlideOptions __returnValue = dontTransformOptions();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Forwards to downsampleOptions; a later call replaces the strategy.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        GlideOptions __returnValue = downsampleOptions(strategy);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to encodeFormatOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        GlideOptions __returnValue = encodeFormatOptions(format);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to encodeQualityOptions; the annotation limits the value to 0 through 100.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        GlideOptions __returnValue = encodeQualityOptions(value);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Resource-id form of error, forwarding to errorResource. The Drawable form further down
     * delegates to errorDrawable.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@DrawableRes int resourceId) {
        GlideOptions __returnValue = errorResource(resourceId);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Forwards to fallbackResource. In Glide the fallback is shown when the model being loaded is
     * null, while the error image covers failed loads.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        GlideOptions __returnValue = fallbackResource(resourceId);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to fitCenterOptions, which scales the image to fit inside the target while keeping
     * its aspect ratio.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        GlideOptions __returnValue = fitCenterOptions();
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Forwards to formatOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        GlideOptions __returnValue = formatOptions(format);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Forwards to frameOptions; the frame time is in microseconds and must be non-negative per the
     * annotation.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long value) {
        GlideOptions __returnValue = frameOptions(value);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to lockOptions. Once locked, a modifying call on this object throws
     * IllegalStateException unless auto-clone is on; clone() gives an unlocked copy.
     */
    @Override
    @NonNull
    public GlideOptions lock() {
        GlideOptions __returnValue = lockOptions();
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to onlyRetrieveFromCacheOptions. With true, a load that finds nothing in the caches
     * fails instead of fetching from the source.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean onlyFromCache) {
        GlideOptions __returnValue = onlyRetrieveFromCacheOptions(onlyFromCache);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * The optional variants starting here register a transformation that Glide skips for resource
     * types it has none for. The non-optional ones mark the transformation as required, and a
     * required one missing for the decoded type makes the load fail.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        GlideOptions __returnValue = optionalCenterCropOptions();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to optionalCenterInsideOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        GlideOptions __returnValue = optionalCenterInsideOptions();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to optionalCircleCropOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        GlideOptions __returnValue = optionalCircleCropOptions();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to optionalFitCenterOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        GlideOptions __returnValue = optionalFitCenterOptions();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards a bitmap transformation to optionalTransformBitmap, which calls
     * RequestOptions.optionalTransform.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Transformation transformation) {
        GlideOptions __returnValue = optionalTransformBitmap(transformation);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Single-size override forwarding to overrideDimension. Glide treats override(size) as
     * override(size, size), so 300 gives a 300 by 300 target.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int size) {
        GlideOptions __returnValue = overrideDimension(size);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to placeholderResource; the placeholder is shown while the load runs.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        GlideOptions __returnValue = placeholderResource(resourceId);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to priorityOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        GlideOptions __returnValue = priorityOptions(priority);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Forwards to setOptions. Options are kept in a map keyed by Option, so setting the same key
     * twice keeps the later value.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        GlideOptions __returnValue = setOptions(option, value);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Forwards to signatureOptions; a later call replaces the earlier signature rather than
     * combining with it.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key signature) {
        GlideOptions __returnValue = signatureOptions(signature);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to sizeMultiplierOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        GlideOptions __returnValue = sizeMultiplierOptions(value);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to skipMemoryCacheOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skip) {
        GlideOptions __returnValue = skipMemoryCacheOptions(skip);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to themeOptions. Glide uses the theme when it resolves drawable resources by id,
     * and null is allowed.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        GlideOptions __returnValue = themeOptions(theme);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to timeoutOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        GlideOptions __returnValue = timeoutOptions(value);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to transformBitmap, which replaces earlier transformations instead of stacking onto
     * them.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation transformation) {
        GlideOptions __returnValue = transformBitmap(transformation);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Deprecated array form, forwarding to transformsArray; the combining works the same way as in
     * transform(Transformation[]) further down.
     */
    @Deprecated
    @Override
    @CheckResult
    @NonNull
    public GlideOptions transforms(@NonNull Transformation[] transformations) {
        GlideOptions __returnValue = transformsArray(transformations);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to useAnimationPoolOptions, which chooses the executor Glide runs this load on.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean use) {
        GlideOptions __returnValue = useAnimationPoolOptions(use);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Forwards to useUnlimitedSourceGeneratorsPoolOptions, another executor choice for fetching
     * the source data.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        GlideOptions __returnValue = useUnlimitedSourceGeneratorsPoolOptions(flag);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Resource-id overload of errorOf; it builds a new instance per call, like errorOf(Drawable).
     */
    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        GlideOptions __returnValue = new GlideOptions().errorResource(resourceId);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Square override factory: overrideOf(300) yields the same target as overrideOf(300, 300).
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        GlideOptions __returnValue = new GlideOptions().overrideDimension(size);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Resource-id overload of placeholderOf, building a new instance per call.
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        GlideOptions __returnValue = new GlideOptions().placeholderResource(resourceId);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Merges the argument through RequestOptions.apply and casts the result back. The cast holds
     * because Glide returns the receiver, or a copy made by clone when auto-clone is on, and both
     * keep the runtime class GlideOptions.
     */
    @CheckResult
    @NonNull
    public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        GlideOptions __returnValue = (GlideOptions) super.apply(options);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Calls RequestOptions.autoClone, which in Glide enables auto-clone and then locks. The cached
     * factory results are finished with this call, so it must come after the setting they carry.
     */
    @NonNull
    public GlideOptions autoCloneOptions() {
        GlideOptions __returnValue = (GlideOptions) super.autoClone();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * The helpers from here on share one pattern: call the superclass method of the same setting
     * and cast its result to GlideOptions. They are what the public overrides and the static
     * factories above end up calling.
     */
    @CheckResult
    @NonNull
    public GlideOptions centerCropOptions() {
        GlideOptions __returnValue = (GlideOptions) super.centerCrop();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Center-inside helper over RequestOptions.centerInside.
     */
    @CheckResult
    @NonNull
    public GlideOptions centerInsideOptions() {
        GlideOptions __returnValue = (GlideOptions) super.centerInside();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Circle-crop helper over RequestOptions.circleCrop.
     */
    @CheckResult
    @NonNull
    public GlideOptions circleCropOptions() {
        GlideOptions __returnValue = (GlideOptions) super.circleCrop();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Decode-class helper over RequestOptions.decode.
     */
    @CheckResult
    @NonNull
    public GlideOptions decodeOptions(@NonNull Class<?> clazz) {
        GlideOptions __returnValue = (GlideOptions) super.decode(clazz);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.disallowHardwareConfig.
     */
    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfigOptions() {
        GlideOptions __returnValue = (GlideOptions) super.disallowHardwareConfig();
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Disk-cache helper over RequestOptions.diskCacheStrategy.
     */
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategyOptions(@NonNull DiskCacheStrategy strategy) {
        GlideOptions __returnValue = (GlideOptions) super.diskCacheStrategy(strategy);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * No-animation helper over RequestOptions.dontAnimate.
     */
    @CheckResult
    @NonNull
    public GlideOptions dontAnimateOptions() {
        GlideOptions __returnValue = (GlideOptions) super.dontAnimate();
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.dontTransform; a later transform call turns transformations back
     * on.
     */
    @CheckResult
    @NonNull
    public GlideOptions dontTransformOptions() {
        GlideOptions __returnValue = (GlideOptions) super.dontTransform();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Downsample helper over RequestOptions.downsample.
     */
    @CheckResult
    @NonNull
    public GlideOptions downsampleOptions(@NonNull DownsampleStrategy strategy) {
        GlideOptions __returnValue = (GlideOptions) super.downsample(strategy);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Encode-format helper over RequestOptions.encodeFormat.
     */
    @CheckResult
    @NonNull
    public GlideOptions encodeFormatOptions(@NonNull Bitmap.CompressFormat format) {
        GlideOptions __returnValue = (GlideOptions) super.encodeFormat(format);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Encode-quality helper over RequestOptions.encodeQuality.
     */
    @CheckResult
    @NonNull
    public GlideOptions encodeQualityOptions(@IntRange(from = 0, to = 100) int value) {
        GlideOptions __returnValue = (GlideOptions) super.encodeQuality(value);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Drawable form of error, forwarding to errorDrawable; Glide shows this image when the load
     * fails.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        GlideOptions __returnValue = errorDrawable(drawable);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Drawable form of fallback, forwarding to fallbackDrawable.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        GlideOptions __returnValue = fallbackDrawable(drawable);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Fit-center helper over RequestOptions.fitCenter.
     */
    @CheckResult
    @NonNull
    public GlideOptions fitCenterOptions() {
        GlideOptions __returnValue = (GlideOptions) super.fitCenter();
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Decode-format helper over RequestOptions.format.
     */
    @CheckResult
    @NonNull
    public GlideOptions formatOptions(@NonNull DecodeFormat format) {
        GlideOptions __returnValue = (GlideOptions) super.format(format);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Video-frame helper over RequestOptions.frame, in microseconds.
     */
    @CheckResult
    @NonNull
    public GlideOptions frameOptions(@IntRange(from = 0) long value) {
        GlideOptions __returnValue = (GlideOptions) super.frame(value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Lock helper. Glide's lock marks this same object as locked and returns it rather than a
     * copy.
     */
    @NonNull
    public GlideOptions lockOptions() {
        GlideOptions __returnValue = (GlideOptions) super.lock();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.onlyRetrieveFromCache.
     */
    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCacheOptions(boolean flag) {
        GlideOptions __returnValue = (GlideOptions) super.onlyRetrieveFromCache(flag);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.optionalCenterCrop.
     */
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCropOptions() {
        GlideOptions __returnValue = (GlideOptions) super.optionalCenterCrop();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.optionalCenterInside.
     */
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInsideOptions() {
        GlideOptions __returnValue = (GlideOptions) super.optionalCenterInside();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.optionalCircleCrop.
     */
    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCropOptions() {
        GlideOptions __returnValue = (GlideOptions) super.optionalCircleCrop();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.optionalFitCenter.
     */
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenterOptions() {
        GlideOptions __returnValue = (GlideOptions) super.optionalFitCenter();
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Forwards to optionalTransformClass, so the transformation applies only to decoded resources
     * of class cls and is skipped for other types.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalTransform(@NonNull Class cls, @NonNull Transformation transformation) {
        GlideOptions __returnValue = optionalTransformClass(cls, transformation);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Forwards to overrideDimensions with separate width and height.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        GlideOptions __returnValue = overrideDimensions(width, height);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Drawable form of placeholder, forwarding to placeholderDrawable.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        GlideOptions __returnValue = placeholderDrawable(drawable);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Priority helper over RequestOptions.priority.
     */
    @CheckResult
    @NonNull
    public GlideOptions priorityOptions(@NonNull Priority priority) {
        GlideOptions __returnValue = (GlideOptions) super.priority(priority);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Generic helper over RequestOptions.set; Y ties the value's type to the Option's type.
     */
    @CheckResult
    @NonNull
    public <Y> GlideOptions setOptions(@NonNull Option<Y> option, @NonNull Y value) {
        GlideOptions __returnValue = (GlideOptions) super.set(option, value);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Signature helper over RequestOptions.signature.
     */
    @CheckResult
    @NonNull
    public GlideOptions signatureOptions(@NonNull Key signature) {
        GlideOptions __returnValue = (GlideOptions) super.signature(signature);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Size-multiplier helper over RequestOptions.sizeMultiplier, which checks the 0 to 1 range.
     */
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplierOptions(@FloatRange(from = 0, to = 1) float value) {
        GlideOptions __returnValue = (GlideOptions) super.sizeMultiplier(value);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Memory-cache helper over RequestOptions.skipMemoryCache.
     */
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCacheOptions(boolean skip) {
        GlideOptions __returnValue = (GlideOptions) super.skipMemoryCache(skip);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Theme helper over RequestOptions.theme.
     */
    @CheckResult
    @NonNull
    public GlideOptions themeOptions(@Nullable Resources.Theme theme) {
        GlideOptions __returnValue = (GlideOptions) super.theme(theme);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Timeout helper over RequestOptions.timeout.
     */
    @CheckResult
    @NonNull
    public GlideOptions timeoutOptions(@IntRange(from = 0) int value) {
        GlideOptions __returnValue = (GlideOptions) super.timeout(value);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Forwards to transformClass, registering a required transformation for resources of class
     * cls.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Class cls, @NonNull Transformation transformation) {
        GlideOptions __returnValue = transformClass(cls, transformation);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transformsArray(@NonNull Transformation<Bitmap>... transformations) {
        GlideOptions __returnValue = (GlideOptions) super.transforms(transformations);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.useAnimationPool.
     */
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPoolOptions(boolean use) {
        GlideOptions __returnValue = (GlideOptions) super.useAnimationPool(use);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.useUnlimitedSourceGeneratorsPool.
     */
    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourceGeneratorsPoolOptions(boolean flag) {
        GlideOptions __returnValue = (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Copy helper over RequestOptions.clone. The copy keeps the runtime class, so the cast
     * succeeds, and clone() above returns it.
     */
    @CheckResult
    public GlideOptions cloneOptions() {
        GlideOptions __returnValue = (GlideOptions) super.clone();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Error-drawable helper over RequestOptions.error(Drawable).
     */
    @CheckResult
    @NonNull
    public GlideOptions errorDrawable(@Nullable Drawable drawable) {
        GlideOptions __returnValue = (GlideOptions) super.error(drawable);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Fallback-drawable helper over RequestOptions.fallback(Drawable).
     */
    @CheckResult
    @NonNull
    public GlideOptions fallbackDrawable(@Nullable Drawable drawable) {
        GlideOptions __returnValue = (GlideOptions) super.fallback(drawable);
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.optionalTransform for a Transformation<Bitmap>.
     */
    @CheckResult
    @NonNull
    public GlideOptions optionalTransformBitmap(@NonNull Transformation<Bitmap> transformation) {
        GlideOptions __returnValue = (GlideOptions) super.optionalTransform(transformation);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.override(width, height).
     */
    @CheckResult
    @NonNull
    public GlideOptions overrideDimensions(int width, int height) {
        GlideOptions __returnValue = (GlideOptions) super.override(width, height);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Placeholder-drawable helper over RequestOptions.placeholder(Drawable).
     */
    @CheckResult
    @NonNull
    public GlideOptions placeholderDrawable(@Nullable Drawable drawable) {
        GlideOptions __returnValue = (GlideOptions) super.placeholder(drawable);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Array form of transform, forwarding to transformArray. Several transformations are combined
     * and applied in order, so center crop followed by a rounding transform crops first and rounds
     * the cropped result.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation[] transformations) {
        GlideOptions __returnValue = transformArray(transformations);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Error-resource helper over RequestOptions.error(int).
     */
    @CheckResult
    @NonNull
    public GlideOptions errorResource(@DrawableRes int resourceId) {
        GlideOptions __returnValue = (GlideOptions) super.error(resourceId);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Fallback-resource helper over RequestOptions.fallback(int).
     */
    @CheckResult
    @NonNull
    public GlideOptions fallbackResource(@DrawableRes int resourceId) {
        GlideOptions __returnValue = (GlideOptions) super.fallback(resourceId);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.optionalTransform(Class, Transformation); Y ties the
     * transformation to the resource class.
     */
    @CheckResult
    @NonNull
    public <Y> GlideOptions optionalTransformClass(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        GlideOptions __returnValue = (GlideOptions) super.optionalTransform(clazz, transformation);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Single-size helper over RequestOptions.override(int).
     */
    @CheckResult
    @NonNull
    public GlideOptions overrideDimension(int size) {
        GlideOptions __returnValue = (GlideOptions) super.override(size);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return __returnValue;
    }

    /**
     * Placeholder-resource helper over RequestOptions.placeholder(int).
     */
    @CheckResult
    @NonNull
    public GlideOptions placeholderResource(@DrawableRes int resourceId) {
        GlideOptions __returnValue = (GlideOptions) super.placeholder(resourceId);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.transform for a single bitmap transformation; bitmapTransform and
     * transform(Transformation) both reach it.
     */
    @CheckResult
    @NonNull
    public GlideOptions transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        GlideOptions __returnValue = (GlideOptions) super.transform(transformation);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideOptions transformArray(@NonNull Transformation<Bitmap>... transformations) {
        GlideOptions __returnValue = (GlideOptions) super.transform(transformations);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return __returnValue;
    }

    /**
     * Helper over RequestOptions.transform(Class, Transformation), marking the transformation as
     * required for resources of clazz.
     */
    @CheckResult
    @NonNull
    public <Y> GlideOptions transformClass(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        GlideOptions __returnValue = (GlideOptions) super.transform(clazz, transformation);
        for (int i = 0; i < 10; i++) ;
        return __returnValue;
    }
}
