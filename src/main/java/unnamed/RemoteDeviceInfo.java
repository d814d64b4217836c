/*
 * Defines a Binder interface with three calls that return strings, along with its AIDL-style
 * plumbing. Stub.asInterface returns the local implementation when the binder belongs to this
 * process, and otherwise wraps it in Proxy2. Proxy2 turns each call into a Parcel and sends it
 * with transaction code 1, 2 or 3. Interface descriptor strings are built at run time by
 * decodeString from encoded text. Each proxy call takes two parcels from the pool, writes the
 * token and any argument, transacts and waits for the reply, rethrows a remote exception and reads
 * back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteDeviceInfo extends IInterface {

    String getDeviceId() throws RemoteException;

    String getValue(String key) throws RemoteException;

    String getDeviceInfo(String device) throws RemoteException;

    abstract class Stub extends Binder implements RemoteDeviceInfo {
        /**
         * Turns each pair of characters into one byte, using the positions of the two characters
         * in the data alphabet as the high and low nibbles, then undoes a chained XOR. Any
         * exception prints its stack trace and gives an empty string; this includes an input
         * shorter than two characters, where the empty byte array makes bytes[0] throw.
         */
        private static String decodeString(String str, int index) {
            try {
                final String data = "";
                // An odd trailing character is dropped, because only length / 2 pairs are read.
                int length = str.length() / 2;
                char[] strChar = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    byte c1 = (byte) (data.indexOf(strChar[i * 2]) << 4);
                    byte c2 = (byte) (data.indexOf(strChar[i * 2 + 1]));
                    bytes[i] = (byte) (c1 | c2);
                }
                byte thisK = (byte) (index ^ 0x48);
                bytes[0] = (byte) (bytes[0] ^ 0x72);
                byte thisKey = bytes[0];
                // Each byte is XORed with the byte produced just before it and with thisK; for
                // index 28, thisK is 28 ^ 0x48 = 0x54, so bytes[1] becomes bytes[0] ^ bytes[1] ^
                // 0x54 after bytes[0] has itself been XORed with 0x72.
                for (int j = 1; j < length; j++) {
                    bytes[j] = (byte) (thisKey ^ bytes[j] ^ thisK);
                    thisKey = bytes[j];
                }
                String decoded = new String(bytes, data);
                return decoded;
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String data = "";
            return data;
        }

        /**
         * A null binder gives null. A binder from this process that already implements
         * RemoteDeviceInfo is returned as it is, so no parceling happens, and any other binder
         * gets a Proxy2.
         */
        public static RemoteDeviceInfo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface;
                final String data = "";
                iInterface = binder.queryLocalInterface(
                        decodeString(data, 28)
                );
                if (((iInterface != null)
                        && (iInterface instanceof RemoteDeviceInfo))) {
                    return (RemoteDeviceInfo) iInterface;
                }
                return new Proxy2(binder);
            }
        }

        /**
         * Client side of the interface: it holds the remote binder and turns each method into one
         * transact call.
         */
        private static class Proxy2 implements RemoteDeviceInfo {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            /**
             * Uses the same scheme as Stub.decodeString but with the constants 0x67 and 0x0b, so
             * the index values 81, 67 and 115 passed by the proxy methods combine with a different
             * key than the Stub's.
             */
            private static String decodeString(String str, int index) {
                try {
                    final String data = "";
                    int length = str.length() / 2;
                    char[] strChar = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        byte c1 = (byte) (data.indexOf(strChar[i * 2]) << 4);
                        byte c2 = (byte) (data.indexOf(strChar[i * 2 + 1]));
                        bytes[i] = (byte) (c1 | c2);
                    }
                    byte thisK = (byte) (index ^ 0x67);
                    bytes[0] = (byte) (bytes[0] ^ 0xb);
                    byte thisKey = bytes[0];
                    for (int j = 1; j < length; j++) {
                        bytes[j] = (byte) (thisKey ^ bytes[j] ^ thisK);
                        thisKey = bytes[j];
                    }
                    String decoded = new String(bytes, data);
                    return decoded;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String data = "";
                return data;
            }

            @Override
            public String getValue(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    final String token = "";
                    // The interface token has to be written first, ahead of any argument, which is
                    // the order Binder expects for descriptor checks.
                    _data.writeInterfaceToken(decodeString(token, 81));
                    _data.writeString(key);
                    // Code 3 stands for getValue, and flags 0 make the call wait for the reply
                    // rather than being one-way.
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if (!_status) {
                        int flags = Stub.NO_FLAGS;
                    }

                    // readException comes before the result is read, so a failure on the remote
                    // side surfaces here as an exception instead of being read as the string.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // The parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    final String token = "";
                    _data.writeInterfaceToken(decodeString(token, 67));
                    // Code 1 stands for getDeviceId, and this call sends only the token.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status) {
                        int flags = Stub.NO_FLAGS;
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
            public String getDeviceInfo(String imei) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    final String token = "";
                    _data.writeInterfaceToken(decodeString(token, 115));
                    _data.writeString(imei);
                    // Code 2 carries one string argument after the token, the same layout getValue
                    // uses.
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status) {
                        int flags = Stub.NO_FLAGS;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }

        public static final int NO_FLAGS = 0;

        static {
            // Runs decodeString once when Stub is loaded, and its result is thrown away.
            decodeString("", 78);
        }
    }
}
