package unnamed;

import android.net.Uri;

/** Handles a change of the content a UriChangeObserver watches. */
public interface UriChangeHandler extends UriChangeObserver.ChangeListener {
    void onUriChange(boolean selfChange, Uri uri);
}
