/*
 * Bundles the settings one image decode needs into an immutable holder. It is built from a URI, a
 * cache key, a target size, a view scale type, a downloader and a DisplayImageOptions. Most values
 * are taken straight from the arguments or from the display options. The decoding options are
 * copied field by field into a fresh BitmapFactory.Options, so reassigning fields on the display
 * options' object later does not change this copy.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoadOptions {
    private final String uri;
    private final com.nostra13.universalimageloader.core.assist.ImageSize imageAware;
    private final ImageDownloader downloader;
    private final BitmapFactory.Options decodingOptions;
    private final boolean syncLoading;
    private final ViewScaleType viewScaleType;
    private final Object extraData;
    private final ImageScaleType imageScaleType;
    private final String memoryCacheKey;

    /**
     * loadOptions must be non-null, because the scale type, the downloader extra, the EXIF setting
     * and the decoding options are all read from it.
     */
    public ImageLoadOptions(String uri, String memoryCacheKey, String sourceUri, com.nostra13.universalimageloader.core.assist.ImageSize imageAware, ViewScaleType viewScaleType, ImageDownloader imageDownloader, com.nostra13.universalimageloader.core.DisplayImageOptions loadOptions) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.imageAware = imageAware;
        this.imageScaleType = loadOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = imageDownloader;
        this.extraData = loadOptions.getExtraForDownloader();
        // syncLoading is filled from isConsiderExifParams, so isSyncLoading returns that setting.
        this.syncLoading = loadOptions.isConsiderExifParams();
        // A new Options object is created rather than reusing the source. Writes to it, such as a
        // changed inSampleSize, therefore stay out of the shared display options.
        this.decodingOptions = new BitmapFactory.Options();
        // The source decoding options must be non-null, since every field below is read from them.
        BitmapFactory.Options source = loadOptions.getDecodingOptions();
        this.decodingOptions.inDensity = source.inDensity;
        this.decodingOptions.inDither = source.inDither;
        this.decodingOptions.inInputShareable = source.inInputShareable;
        this.decodingOptions.inJustDecodeBounds = source.inJustDecodeBounds;
        this.decodingOptions.inPreferredConfig = source.inPreferredConfig;
        this.decodingOptions.inPurgeable = source.inPurgeable;
        this.decodingOptions.inSampleSize = source.inSampleSize;
        this.decodingOptions.inScaled = source.inScaled;
        this.decodingOptions.inScreenDensity = source.inScreenDensity;
        this.decodingOptions.inTargetDensity = source.inTargetDensity;
        this.decodingOptions.inTempStorage = source.inTempStorage;
        this.decodingOptions.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
        // inBitmap and inTempStorage are references, so this copy still shares the same reusable
        // bitmap and buffer with the source options.
        this.decodingOptions.inBitmap = source.inBitmap;
        this.decodingOptions.inMutable = source.inMutable;
    }

    public ImageScaleType getImageScaleType() {
        return this.imageScaleType;
    }

    public ViewScaleType getViewScaleType() {
        return this.viewScaleType;
    }

    public Object getExtraData() {
        return this.extraData;
    }

    public String getUri() {
        return this.uri;
    }

    public ImageDownloader getDownloader() {
        return this.downloader;
    }

    public BitmapFactory.Options getDecodingOptions() {
        // Returns the internal copy itself, so a caller that changes it changes the settings seen
        // by every later reader of this holder.
        return this.decodingOptions;
    }

    public boolean isSyncLoading() {
        return this.syncLoading;
    }

    public String getMemoryCacheKey() {
        return this.memoryCacheKey;
    }

    public com.nostra13.universalimageloader.core.assist.ImageSize getImageAware() {
        return this.imageAware;
    }
}
