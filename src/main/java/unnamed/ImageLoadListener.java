/*
 * Callbacks for one image load against a target view: start, failure with a FailReason, completion
 * with the Bitmap, and cancellation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadListener {
    void onLoadingStarted(String str, View view);

    void onLoadingFailed(String str, View view, FailReason failReason);

    void onLoadingComplete(String str, View view, Bitmap bitmap);

    void onLoadingCancelled(String str, View view);
}
