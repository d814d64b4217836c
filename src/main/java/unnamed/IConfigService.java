/*
 * Binder contract with three string-in, string-out calls. Stub.asInterface gives callers either
 * the object behind the binder itself, when it lives in this process, or a Proxy that marshals
 * each call. Each Proxy call writes an interface token and the input into a Parcel, transacts with
 * its own code, rethrows any remote exception and then reads the string reply. Descriptor and
 * token strings come from a decoder that turns character pairs into bytes and chains them with
 * XOR.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConfigService extends IInterface {

    String first(String input) throws RemoteException;

    String second(String input) throws RemoteException;

    String third(String input) throws RemoteException;

    abstract class Stub extends Binder implements IConfigService {
        public static final int STATUS_OK;

        static {
            STATUS_OK = 0;
            decodeString("", 30);
        }

        /**
         * A null binder gives null. A local object that implements IConfigService is returned
         * directly, which skips Parcel marshalling. A local interface of any other type, or none,
         * gets a Proxy.
         */
        public static IConfigService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface localInterface = binder.queryLocalInterface(
                    decodeString("", 29)
            );
            if (localInterface == null || !(localInterface instanceof IConfigService)) {
                return new Proxy(binder);
            }
            return (IConfigService) localInterface;
        }

        /**
         * Each pair of input characters becomes one byte: the first character's index in a lookup
         * string gives the high four bits and the second gives the low four. A trailing odd
         * character is ignored. Any exception is printed and the empty string returned.
         */
        private static String decodeString(String str, int key) {
            try {
                int length = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] results = new byte[length];
                for (int index = 0; index < length; index++) {
                    results[index] = (byte)(("".indexOf(chars[index * 2]) << 4) |
                            "".indexOf(chars[(index * 2) + 1]));
                }
                // For example, key 30 gives 30 ^ 45 = 51, and key 29 gives 29 ^ 45 = 48.
                byte checkRand = (byte) (key ^ 45);
                results[0] = (byte) (results[0] ^ 62);
                // Each byte is XORed with the already decoded byte before it, so the bytes must be
                // processed in order from index 1 upward.
                for (int index = 1; index < length; index++) {
                    results[index] = (byte) (results[index - 1] ^ results[index] ^ checkRand) ;
                }
                return new String(results, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Client side of the binder. It forwards each call over the held IBinder and returns the
         * string read from the reply.
         */
        private static class Proxy implements IConfigService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String first(String input) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    // The token goes first, ahead of the input, so the receiving side can check
                    // which interface the call is for.
                    data.writeInterfaceToken(decodeString("", 109));
                    data.writeString(input);
                    // first uses transaction code 2, third uses 3 and second uses 4. A false
                    // result from transact does not end the call, and the reply is still read.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int _status = IConfigService.Stub.STATUS_OK;
                    }
                    // A remote-side exception is rethrown here before any string is read, so
                    // result is assigned only on success.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Recycling in finally returns both pooled Parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String second(String input) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decodeString("", 21));
                    data.writeString(input);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int _status = IConfigService.Stub.STATUS_OK;
                    }
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String third(String input) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decodeString("", 68));
                    data.writeString(input);
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int _status = IConfigService.Stub.STATUS_OK;
                    }
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Uses the same scheme as the Stub decoder but with a first-byte mask of 46 and a key
             * mask of 11. For example, key 109 gives 109 ^ 11 = 102.
             */
            private static String decodeString(String str, int key) {
                try {
                    int length = str.length() / 2;
                    char[] chars = str.toCharArray();
                    byte[] results = new byte[length];
                    for (int index = 0; index < length; index++) {
                        results[index] = (byte)(("".indexOf(chars[index * 2]) << 4) |
                                "".indexOf(chars[(index * 2) + 1]));
                    }
                    byte checkRand = (byte) (key ^ 11);
                    results[0] = (byte) (results[0] ^ 46);
                    for (int index = 1; index < length; index++) {
                        results[index] = (byte) (results[index - 1] ^ results[index] ^ checkRand) ;
                    }
                    return new String(results, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }
    }
}
