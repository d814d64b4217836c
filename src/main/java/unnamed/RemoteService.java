/*
 * Client-side Binder plumbing for a remote service that offers four synchronous calls.
 * Stub.asInterface turns an IBinder into a RemoteService. It returns the in-process object when
 * the binder is local, and otherwise a Proxy2 that marshals each call into Parcels. Each proxy
 * method writes an interface token and any argument, calls transact with a fixed code, and
 * rethrows a remote exception via readException. It then reads the reply and recycles both Parcels
 * in a finally block. The descriptor strings are produced at run time by the private decode
 * helpers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    public abstract String fetchValue(String paramString) throws RemoteException;

    public abstract boolean isEnabled() throws RemoteException;

    public abstract java.lang.String getName() throws RemoteException;

    /**
     * The overload taking a string uses its own transaction code, 4, distinct from the no-argument
     * version's 1.
     */
    public abstract java.lang.String getName(String param1String)
            throws RemoteException;

    public abstract static class Stub extends Binder implements RemoteService {

        public static final int transactionBase = 0;

        static {
            decode("", 1);
        }

        public static RemoteService asInterface(IBinder remote) {
            // A null binder yields null rather than a proxy.
            if (remote == null) {
                return null;
            }
            // queryLocalInterface returns the local object only when the binder lives in this
            // process under the same descriptor; calls on that object skip parceling entirely.
            IInterface iInterface = remote.queryLocalInterface(decode("", 51));
            if (iInterface != null && iInterface instanceof RemoteService) {
                return (RemoteService) iInterface;
            }
            // Otherwise the binder is treated as remote, and every call goes through Parcel
            // transactions.
            return new Proxy2(remote);
        }

        // 解码混淆过的字符串
        private static String decode(String encoded, int key) {
            // Reads the input as character pairs. Each character is looked up by position in a
            // lookup string; the first index becomes the high nibble and the second the low
            // nibble, so 2n characters give n bytes and an odd trailing character is ignored.
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index * 2;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The first byte is XORed with a fixed constant. Each later byte is XORed with the
                // already-processed previous byte and a key-derived mask, so the order must stay
                // left to right. For key 1, mask = 1 ^ 0x61 = 0x60.
                byte mask = (byte) (key ^ 0x61);
                bytes[0] ^= 0x6a;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        private static class Proxy2 implements RemoteService {
            /**
             * Binder of the remote object; all four calls transact on it.
             */
            private IBinder remote;

            Proxy2(IBinder paramIBinder) {
                this.remote = paramIBinder;
            }

            // 解码混淆过的字符串
            private static String decode(String encoded, int key) {
                // Same scheme as Stub.decode but with its own constants: mask = key ^ 0x6c, and
                // the first byte is XORed with 0x74. For key 28 (0x1C), mask = 0x1C ^ 0x6C = 0x70.
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x6c);
                    bytes[0] ^= 0x74;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String fetchValue(String paramString)
                    throws RemoteException {
                // Parcels come from a system pool and must be recycled; the finally block returns
                // both even when transact or readException throws.
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    // The token goes first so the receiving side can verify the target interface
                    // before it reads the string argument.
                    parcel1.writeInterfaceToken(decode("", 28));
                    parcel1.writeString(paramString);
                    // Code 5 selects fetchValue on the remote side. Flag 0 makes the call
                    // synchronous, so transact blocks until the reply Parcel is filled.
                    if (!this.remote.transact(5, parcel1, parcel2, 0)) {
                        int base = Stub.transactionBase;
                    }
                    // readException must come before reading the result; it rethrows an exception
                    // that the remote side wrote into the reply.
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public boolean isEnabled() throws RemoteException {
                boolean bool = false;
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(decode("", 122));
                    if (!this.remote.transact(3, parcel1, parcel2, 0)) {
                        int base = Stub.transactionBase;
                    }
                    parcel2.readException();
                    // The boolean travels as an int, so any non-zero value reads as true and zero
                    // reads as false.
                    int i = parcel2.readInt();
                    if (i != 0) {
                        bool = true;
                    }
                    return bool;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public java.lang.String getName() throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(decode("", 28));
                    // Code 1 selects this call. The string overload uses 4, isEnabled 3 and
                    // fetchValue 5.
                    if (!this.remote.transact(1, parcel1, parcel2, 0)) {
                        int base = Stub.transactionBase;
                    }
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }

            public String getName(String paramString)
                    throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken(decode("", 104));
                    parcel1.writeString(paramString);
                    if (!this.remote.transact(4, parcel1, parcel2, 0)) {
                        int base = Stub.transactionBase;
                    }
                    parcel2.readException();
                    String str = parcel2.readString();
                    return str;
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
