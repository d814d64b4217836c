/*
 * Runnable that, when run, shows a short toast on the context held by the given DownloadTracker.
 * The toast text is the stored message followed by a fixed suffix, and the context is read at run
 * time, not at construction.
 */
package unnamed;

import android.widget.Toast;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.toast.ToastUtils;

class ToastTask implements Runnable {
    final DownloadTracker host;
    final String message;

    ToastTask(DownloadTracker host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.makeText(host.context, message + StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
