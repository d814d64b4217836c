/*
 * Binder interface for a device-id service: callers wrap the service's IBinder with
 * Stub.asInterface, then call getDeviceId or isSupported, which Proxy2 sends as remote
 * transactions tagged with the interface descriptor string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

   abstract class Stub extends Binder implements DeviceIdInterface {
       public static DeviceIdInterface asInterface(IBinder obj) {
           if (obj == null) {
               return null;
           } else {
               // A same-process binder registered under this descriptor is returned directly;
               // otherwise calls go through Proxy2 across processes.
               IInterface iin = obj.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               return (DeviceIdInterface)(iin != null && iin instanceof DeviceIdInterface ? (DeviceIdInterface)iin : new Proxy2(obj));
           }
       }

       private static class Proxy2 implements DeviceIdInterface {
           private IBinder remote;

           Proxy2(IBinder r) {
               this.remote = r;
           }

           public IBinder asBinder() {
               return this.remote;
           }

           public String getDeviceId() throws RemoteException {
               Parcel _data = Parcel.obtain();
               Parcel _reply = Parcel.obtain();

               String _result = null;
               try {
                   // The receiving stub checks this token against its descriptor before it handles
                   // transaction code 1.
                   _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                   this.remote.transact(1, _data, _reply, 0);
                   // Rethrows any exception the service wrote into the reply, before the result is
                   // read.
                   _reply.readException();
                   _result = _reply.readString();
               } finally {
                   // Parcels come from a pool and are handed back in finally, so a RemoteException
                   // does not leak them.
                   _reply.recycle();
                   _data.recycle();
               }
               return _result;
           }

           public boolean isSupported() throws RemoteException {
               Parcel _data = Parcel.obtain();
               Parcel _reply = Parcel.obtain();
               boolean _result = false;
               try {
                   _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                   this.remote.transact(3, _data, _reply, 0);
                   _reply.readException();
                   // The boolean arrives as an int, and any non-zero value means supported.
                   _result = 0 != _reply.readInt();
               } finally {
                   _reply.recycle();
                   _data.recycle();
               }

               return _result;
           }
       }
   }

    String getDeviceId() throws RemoteException;
    boolean isSupported() throws RemoteException;

}
