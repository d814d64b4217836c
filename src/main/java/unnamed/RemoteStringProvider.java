/*
 * Binder interface with a single call, getString, returning a String across processes.
 * ServiceStub.asInterface turns an IBinder into a RemoteStringProvider: it returns the local
 * object when the binder is in this process and implements the interface, and otherwise wraps the
 * binder in Proxy2, which marshals the call through transact with code 1. Interface descriptor
 * strings are computed at run time by decodeString helpers rather than written as literals.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringProvider extends IInterface {
    String getString() throws RemoteException;

    /**
     * Abstract Binder base; concrete subclasses supply getString.
     */
    abstract class ServiceStub extends Binder implements RemoteStringProvider {
        public static final int defaultCode = 0;

        static {
            ServiceStub.decodeString("", 16);
        }

        /**
         * A null binder yields null. queryLocalInterface returns an object only for a binder in
         * this process registered under that descriptor, in which case no parceling happens.
         */
        public static RemoteStringProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface ii = binder.queryLocalInterface(ServiceStub.decodeString("", 70));
            if (ii != null && ii instanceof RemoteStringProvider) {
                return (RemoteStringProvider) ii;
            }
            return new Proxy2(binder);
        }

        /**
         * Turns each pair of characters into one byte (the first gives the high nibble, the second
         * the low one). It XORs the first byte with a fixed character, then XORs each later byte
         * with the previous output byte and keyByte. Any exception is printed and an empty string
         * is returned.
         */
        private static String decodeString(String hex, int obfKey) {
            try {
                int length = hex.length() / 2;
                char[] hexChars = hex.toCharArray();
                byte[] data = new byte[length];
                for (int i = 0; i < length; i++) {
                    int high = "".indexOf(hexChars[i * 2]) << 4;
                    int low = "".indexOf(hexChars[i * 2 + 1]);
                    data[i] = (byte) (high | low);
                }
                // Only the low 8 bits of obfKey matter, since the result is narrowed to a byte.
                byte keyByte = (byte) ('|' ^ obfKey);
                data[0] = (byte) (data[0] ^ '2');
                byte prev = data[0];
                for (int i = 1; i < length; i++) {
                    // Each output depends on the already transformed previous byte, so the bytes
                    // must be handled in order from index 1 upward.
                    data[i] = (byte) (prev ^ data[i] ^ keyByte);
                    prev = data[i];
                }
                return new String(data, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        private static class Proxy2 implements RemoteStringProvider {
            private IBinder remote;

            Proxy2(IBinder binder) {
                this.remote = binder;
            }

            /**
             * 将十六进制混淆字符解码为原始字符串
             */
            private static String decodeString(String hex, int obfKey) {
                // Follows the same steps as ServiceStub.decodeString.
                try {
                    int length = hex.length() / 2;
                    char[] hexChars = hex.toCharArray();
                    byte[] data = new byte[length];

                    // 十六进制字符转字节
                    for (int i = 0; i < length; i++) {
                        int high = "".indexOf(hexChars[i * 2]) << 4;
                        int low = "".indexOf(hexChars[i * 2 + 1]);
                        data[i] = (byte) (high | low);
                    }

                    // 解密逻辑
                    byte keyByte = (byte) ('t' ^ obfKey);
                    // The fixed characters for the first byte and for the key differ from those in
                    // ServiceStub.decodeString, so the two helpers give different results for the
                    // same input.
                    data[0] = (byte) (data[0] ^ 'u');
                    byte prev = data[0];
                    for (int i = 1; i < length; i++) {
                        data[i] = (byte) (prev ^ data[i] ^ keyByte);
                        prev = data[i];
                    }

                    return new String(data, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getString() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or a read throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The interface token is written before any payload and must match the
                    // descriptor the remote side checks.
                    _data.writeInterfaceToken(decodeString("", 67));
                    // Flags 0 make this a blocking two-way call; transaction code 1 selects
                    // getString.
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status) {
                        int getDefaultCode = defaultCode;
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // string is read, so a remote failure surfaces here as an exception.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }
}
