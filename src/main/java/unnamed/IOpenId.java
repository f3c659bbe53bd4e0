/*
 * Client side of a Binder interface that asks a remote service for an open ID string. asInterface
 * turns a raw IBinder into an IOpenId: it returns a local object directly when the binder lives in
 * this process, and otherwise a Proxy. The Proxy writes a call into a Parcel, sends it with
 * transaction code 1 and reads back a string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IOpenId {

        public static IOpenId asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns a non-null value only when the binder is a local object registered under
            // this descriptor.
            android.os.IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((iin != null) && (iin instanceof IOpenId))) {
                return ((IOpenId) iin);
            }
            // Each call wraps the binder in a new Proxy; nothing is cached.
            return new Stub.Proxy(obj);
        }

        public static class Proxy implements IOpenId {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * The remote side reads fields in the order written: the descriptor token, then the
             * three strings. Flag 0 makes the call a blocking two-way call. readException rethrows
             * any exception the remote side reported. The finally block recycles both parcels even
             * when the call fails.
             */
            public String getOpenIdValue(String packageName, String appIdentifier, String appIdSource) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(appIdentifier);
                    _data.writeString(appIdSource);
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
