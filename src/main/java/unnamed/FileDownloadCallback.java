/*
 * One-way Binder interface that carries a MessageSnapshot across processes. Stub is the receiving
 * side: it answers descriptor queries and unpacks notifySnapshot calls. Proxy is the sending side
 * and writes the same layout. Both ends must agree on the descriptor, the transaction code, and a
 * parcel holding an int flag (1 present, 0 null) followed by the snapshot when present.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {
    void notifySnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class Stub extends Binder implements FileDownloadCallback {
        /**
         * enforceInterface in onTransact rejects any parcel whose interface token differs from
         * this string, so both ends must use the same value.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        /**
         * Any peer that still sends 1 for notifySnapshot stops reaching this case if the value
         * changes.
         */
        public static final int TRANSACTION_notifySnapshot = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder belongs to this process,
         * and otherwise a Proxy that marshals each call.
         */
        public static FileDownloadCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
            if (iface != null && iface instanceof FileDownloadCallback) {
                return (FileDownloadCallback) iface;
            } else {
                return new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_notifySnapshot: {
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot snapshot;
                    // A leading 0 means the sender passed null, so notifySnapshot receives null
                    // and no parcel data is read.
                    if (data.readInt() != 0) {
                        snapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        snapshot = null;
                    }
                    notifySnapshot(snapshot);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements FileDownloadCallback {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifySnapshot(MessageSnapshot snapshot) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (snapshot != null) {
                        data.writeInt(1);
                        snapshot.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY means no reply parcel is passed and the call returns without
                    // waiting for the receiver to run notifySnapshot.
                    remote.transact(TRANSACTION_notifySnapshot, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the pooled parcel even when writing or transact
                    // throws.
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
