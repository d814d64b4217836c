/*
 * Defines a one-method Binder callback that carries download message snapshots across processes,
 * in the usual stub-and-proxy shape. The proxy writes the interface token, a presence flag and the
 * parcelled snapshot, then sends transaction 1. The stub checks the token, rebuilds the snapshot
 * or null, and pushes it into the MessageSnapshotFlow singleton.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {

    void onSnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class FileDownloadCallbackStub extends Binder implements FileDownloadCallback {
	  private static class FileDownloadCallbackProxy implements FileDownloadCallback {
		private IBinder remote;

		FileDownloadCallbackProxy(IBinder remote) {
		    this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
		    return this.remote;
		}

		@Override
		public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
		    Parcel obtain = Parcel.obtain();
			try {
			    obtain.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
			    if (snapshot != null) {
				    // The 1/0 flag lets the receiver tell a null snapshot from a real one.
				    // onTransact reads the same flag before deciding whether to unparcel.
				    obtain.writeInt(1);
				    snapshot.writeToParcel(obtain, 0);
				} else {
				    obtain.writeInt(0);
				}
			    // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the other side and
			    // no reply parcel is passed.
			    this.remote.transact(1, obtain, null, 1);
			} finally {
			    // The parcel is recycled in finally, so it is returned to the pool even when
			    // transact throws.
			    obtain.recycle();
			}
		}
	}

	public FileDownloadCallbackStub() {
	    attachInterface(this, "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
	}

	/**
	 * Returns the local object directly when the binder lives in this process; otherwise it wraps
	 * the binder in a proxy. A null binder gives null.
	 */
	public static FileDownloadCallback asInterface(IBinder binder) {
	    if (binder == null) {
		    return null;
		}
	    IInterface queryLocalInterface = binder.queryLocalInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
	    if (queryLocalInterface != null && (queryLocalInterface instanceof FileDownloadCallback)) {
		    return (FileDownloadCallback) queryLocalInterface;
		}
	    return new FileDownloadCallbackProxy(binder);
	}

	@Override
	public IBinder asBinder() {
	    return this;
	}

	@Override // android.os.Binder
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
	    if (code != 1) {
		    // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor.
		    // Other unknown codes go to Binder's default handling.
		    if (code != 1598968902) {
		        return super.onTransact(code, data, reply, flags);
		    }
	        reply.writeString("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
	        return true;
		}
	    data.enforceInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
	    MessageSnapshot createFromParcel = data.readInt() != 0 ? MessageSnapshot.CREATOR.createFromParcel(data) : null;
	    com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().inflow(createFromParcel);
	    return true;
	}
    }
}
