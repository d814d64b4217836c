/*
 * A binder interface with one call that hands a Bundle to a service. Stub.asInterface returns the
 * in-process implementation when the binder has one registered under the interface descriptor.
 * Otherwise it returns a Proxy that packs each sendBundle call into a Parcel and sends it as
 * transaction 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface IMcsSdkService extends android.os.IInterface {

	void sendBundle(Bundle data) throws RemoteException;

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements IMcsSdkService {

		public static final int transactionCode;

		static {
			transactionCode = 0;
		}

		public static IMcsSdkService asInterface(android.os.IBinder obj) {
			// A null binder gives a null interface rather than a Proxy.
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
			if (((iin != null) && (iin instanceof IMcsSdkService))) {
				return ((IMcsSdkService) iin);
			}

			return new Proxy(obj);
		}

		private static class Proxy implements IMcsSdkService {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void sendBundle(Bundle data) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
					// The 1 marks a non-null bundle ahead of its contents, so data must not be
					// null: writeToParcel is called on it without a check.
					_data.writeInt(1);
					data.writeToParcel(_data, 0);
					if (!mRemote.transact(1, _data, _reply, 0)) {
						int code = Stub.transactionCode;
					}
					// Rethrows any exception that the remote side wrote into the reply.
					_reply.readException();
				} finally {
					// Both parcels go back to the pool even when transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

}
