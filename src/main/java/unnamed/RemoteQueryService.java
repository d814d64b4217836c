/*
 * Defines a Binder IPC interface with four queries (three strings and a readiness flag), an
 * abstract stub for the service side and a proxy for clients. asInterface returns the object
 * itself when the binder is local to the process. Otherwise it wraps the binder in a proxy, and
 * each proxy call writes an interface token into a Parcel, runs a numbered transaction and reads
 * back either a remote exception or the result. Each decodeString helper rebuilds a text value,
 * such as the interface descriptor, from a character-pair string and a per-call key.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteQueryService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class RemoteQueryStub extends Binder implements RemoteQueryService {
        /**
         * Passed as the transact flags: 0 makes every call block until the reply arrives, unlike
         * FLAG_ONEWAY.
         */
        public static final int NO_TRANSACTION;

        static {
            NO_TRANSACTION = 0;
            decodeString("", 13);
        }

        /**
         * Each pair of input characters becomes one byte, from the positions of the two characters
         * in a lookup string (high nibble, then low). An odd trailing character is ignored, and
         * input shorter than two characters makes bytes[0] throw, which the catch turns into an
         * empty result.
         */
        private static String decodeString(String input, int crc) {
            try {
                final int originalByteSize = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] bytes = new byte[originalByteSize];

                String parseSrc = "";
                for (int i = 0; i < bytes.length; i++) {
                    int charAt = (parseSrc.indexOf(chars[i * 2]) << 4 | parseSrc.indexOf(chars[i * 2 + 1]));
                    bytes[i] = (byte) (charAt);
                }
                // The key is crc XOR 73; crc 13 gives 68.
                byte crc8 = (byte) (crc ^ 73);
                bytes[0] = (byte) (bytes[0] ^ 117);
                byte before = bytes[0];
                final int length = bytes.length;
                for (int i = 1; i < length; i++) {
                    // Each byte is XORed with the previous decoded byte and the key, so bytes must
                    // be processed strictly in order from index 1.
                    bytes[i] = (byte) (before ^ bytes[i] ^ crc8);
                    before = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Cast into RemoteQueryService, generating a proxy if necessary.
         */
        public static RemoteQueryService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the service object only when the binder lives in this
            // process, which avoids marshalling for local calls.
            IInterface iin = obj.queryLocalInterface(decodeString("", 101));
            if (((iin != null) && (iin instanceof RemoteQueryService))) {
                return ((RemoteQueryService) iin);
            }
            // Remote binder: calls go through the proxy's transactions.
            return new RemoteQueryProxy(obj);
        }

        /**
         * Proxy implementation
         */
        private static class RemoteQueryProxy implements RemoteQueryService {
            private IBinder remote;

            /**
             * Same pair-to-byte scheme as the stub's helper, but with key crc XOR 66 (crc 101
             * gives 39) and first-byte mask 58, so it must not be swapped with the stub's version.
             */
            private static String decodeString(String input, int crc) {
                try {
                    final int originalByteSize = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] bytes = new byte[originalByteSize];

                    String parseSrc = "";
                    for (int i = 0; i < bytes.length; i++) {
                        int charAt = (parseSrc.indexOf(chars[i * 2]) << 4 | parseSrc.indexOf(chars[i * 2 + 1]));
                        bytes[i] = (byte) (charAt);
                    }
                    byte crc8 = (byte) (crc ^ 66);
                    bytes[0] = (byte) (bytes[0] ^ 58);
                    byte before = bytes[0];
                    final int length = bytes.length;
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (before ^ bytes[i] ^ crc8);
                        before = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            RemoteQueryProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Returning the wrapped binder lets the proxy be passed on through another IPC call.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getPackageLabel() throws RemoteException {
                // Parcels come from a pool and are returned in the finally block even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result = null;
                try {
                    // The token lets the receiving side check that the caller targets the expected
                    // interface before it reads the arguments.
                    _data.writeInterfaceToken(decodeString("", 101));
                    if (!remote.transact(4, _data,
                            _reply, NO_TRANSACTION)) {
                    }
                    // Rethrows any exception the service wrote; it must be read before the result,
                    // because the reply holds them in that order.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getProcessName() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result = null;
                try {
                    // Transaction code 5; each method's code must match the number the service
                    // side dispatches on.
                    _data.writeInterfaceToken(decodeString("", 107));
                    if (!remote.transact(5, _data,
                            _reply, NO_TRANSACTION)) {
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getExtraInfo() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result = null;
                try {
                    // Transaction code 3.
                    _data.writeInterfaceToken(decodeString("", 55));
                    if (!remote.transact(3, _data,
                            _reply, NO_TRANSACTION)) {
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isReady() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result = false;
                try {
                    // Transaction code 1.
                    _data.writeInterfaceToken(decodeString("", 9));
                    if (!remote.transact(1, _data,
                            _reply, NO_TRANSACTION)) {
                    }
                    _reply.readException();
                    // Booleans travel as ints: any nonzero value means true.
                    _result = (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

    }

    /**
     * Sent as transaction code 4.
     */
    String getPackageLabel() throws RemoteException;

    String getProcessName() throws RemoteException;

    String getExtraInfo() throws RemoteException;

    boolean isReady() throws RemoteException;
}
