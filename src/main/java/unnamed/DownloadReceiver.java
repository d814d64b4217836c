package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * DownloadTracker's receiver of installed packages (registered with the package scheme): an app that was downloaded is
 * installed now, so the tracker stops waiting for it and lets go of its receivers when nothing is left.
 */
class DownloadReceiver extends BroadcastReceiver {
    final DownloadTracker owner;

    DownloadReceiver(DownloadTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (packageName == null) {
            return;
        }
        owner.activeNames.remove(packageName);
        owner.priorityNames.remove(packageName);
        DownloadTracker.release(owner);
    }
}
