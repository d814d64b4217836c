/*
 * Minimal Binder interface for a callback. The Stub base class is a Binder, and its Proxy2 only
 * stores a remote IBinder and returns it from asBinder; no transaction methods are declared.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteCallback extends IInterface {

    public static abstract class Stub extends Binder implements RemoteCallback {

        public final static int defaultValue = 0;


        static class Proxy2 implements RemoteCallback {

            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
