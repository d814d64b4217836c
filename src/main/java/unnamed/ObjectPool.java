package unnamed;

import androidx.annotation.NonNull;

/** A pool of reusable objects. */
public interface ObjectPool {
    /** Makes a new object for the pool. */
    interface Factory {
        @NonNull
        Object create();
    }
}
