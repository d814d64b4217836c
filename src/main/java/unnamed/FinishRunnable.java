/*
 * Clears the static A1.isShowing flag first, then calls finish() on the A1 instance held since
 * construction.
 */
package unnamed;

import com.github.common.A1;

public class FinishRunnable implements Runnable {
    public final A1 activity;

    @Override
    public void run() {
        A1.isShowing = false;
        this.activity.finish();
    }

    public FinishRunnable(A1 activity) {
        this.activity = activity;
    }
}
