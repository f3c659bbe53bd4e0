/*
 * Binder IPC interface in the usual AIDL shape. Stub.asInterface turns an IBinder into a
 * RemoteService: it returns the object itself when the binder is in this process, and a Proxy
 * otherwise. Each Proxy method writes the interface token and its argument into a Parcel, calls
 * transact with a fixed code, then reads an exception marker and the result. On the service side,
 * Stub.onTransact matches the same codes 1 to 6, checks the token, calls the subclass
 * implementation and writes the reply in the same order. The codes and the Parcel write and read
 * order on both sides must stay in step.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    String fetchToken(String param) throws RemoteException;

    /**
     * Service-side base class: a subclass implements the six methods, and onTransact routes
     * incoming calls to them.
     */
    public static abstract class Stub extends Binder implements RemoteService {

        static {
            // Runs the decoder once when the class loads and discards the result.
            decryptString("", 108);
        }

        // Decodes an obfuscated hex-encoded string
        private static String decryptString(String content, int cs) {
            // Each pair of characters becomes one byte, built from the positions of both
            // characters in the lookup string, high nibble first. The first byte is XORed with
            // 0x71, and each later byte is XORed with the previous decoded byte and with a key
            // derived from cs.
            try {
                // Two characters make one byte, and integer division drops an odd trailing
                // character.
                int len = content.length() / 2;

                char[] chars = content.toCharArray();
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
                }
                // Example: cs 108 gives a key of 108 ^ 0x32 = 94 (0x5E).
                byte p = (byte) (cs ^ 0x32);
                bytes[0] = (byte) (bytes[0] ^ 0x71);
                byte v = bytes[0];
                // The chain depends on the previous decoded byte, so the bytes must be decoded
                // strictly in order.
                for (int i = 1; i < len; i++) {
                    bytes[i] = (byte) (v ^ bytes[i] ^ p);
                    v = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local object registered under the descriptor is used directly, which skips Parcel
            // marshalling; otherwise calls go through a Proxy.
            IInterface iInterface = binder.queryLocalInterface(decryptString("", 76));
            if (iInterface != null && iInterface instanceof RemoteService) {
                return (RemoteService) iInterface;
            } else
                return new RemoteService.Stub.Proxy(binder);
        }

        /**
         * No default implementation exists, so the fallback branches in Proxy never take effect.
         */
        public static RemoteService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            String descriptor = decryptString("", 82);
            // Answering the descriptor query lets clients check which interface they have reached.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            // The cases are written out of order but matched by value, and each must mirror the
            // code its Proxy method sends.
            switch (code) {
                case 1: {
                    // enforceInterface throws SecurityException if the caller's interface token
                    // does not match the descriptor.
                    data.enforceInterface(descriptor);
                    String _res = this.fetchToken(data.readString());
                    // The no-exception marker is written before the result because the Proxy reads
                    // it first with readException.
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    String _res = this.fetchAdData(data.readString());
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    String _res = this.fetchAdPayload(data.readString());
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    String _res = this.fetchConfig(data.readString());
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    boolean _res = this.isAvailable();
                    reply.writeNoException();
                    // Booleans travel as the int 1 or 0.
                    reply.writeInt((_res) ? 1 : 0);
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    String _res = this.fetchVersion();
                    reply.writeNoException();
                    reply.writeString(_res);
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling, which returns false for codes it does
            // not recognise.
            return super.onTransact(code, data, reply, flag);
        }

        /**
         * Client-side stub that holds the remote IBinder; with flags 0, each method is a blocking
         * round trip.
         */
        public static final class Proxy implements RemoteService {
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            // Decodes an obfuscated hex-encoded string
            private static String decryptString(String content, int cs) {
                // Same scheme as Stub.decryptString but with different constants, so the same
                // input gives a different output; for example, cs 69 gives a key of 69 ^ 0x42 = 7.
                try {
                    int len = content.length() / 2;
                    char[] chars = content.toCharArray();
                    byte[] bytes = new byte[len];
                    for (int i = 0; i < len; i++) {
                        bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
                    }
                    byte p = (byte) (cs ^ 0x42);
                    bytes[0] = (byte) (bytes[0] ^ 0x53);
                    byte v = bytes[0];
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte) (v ^ bytes[i] ^ p);
                        v = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final String fetchToken(String param) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _res = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 69));
                    _data.writeString(param);
                    // transact returns false for an unhandled code, and only then is the default
                    // implementation consulted. getDefaultImpl returns null, so the reply is read
                    // regardless.
                    if (!this.remote.transact(1, _data, _res, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchToken(param);
                    }
                    // readException rethrows an exception written by the service; otherwise it
                    // consumes the marker so that readString sees the result.
                    _res.readException();
                    return _res.readString();
                } finally {
                    _res.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchAdData(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _res = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 21));
                    _data.writeString(param);
                    // Code 4 must match the fetchAdData case in Stub.onTransact.
                    if (!this.remote.transact(4, _data, _res, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchAdData(param);
                    }
                    _res.readException();
                    return _res.readString();
                } finally {
                    _res.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchAdPayload(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _res = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 84));
                    _data.writeString(param);
                    // Code 2 routes to fetchAdPayload on the service side.
                    if (!this.remote.transact(2, _data, _res, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchAdPayload(param);
                    }
                    _res.readException();
                    return _res.readString();
                } finally {
                    _res.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchConfig(String configKey) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _res = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 22));
                    _data.writeString(configKey);
                    if (!this.remote.transact(3, _data, _res, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchConfig(configKey);
                    }
                    _res.readException();
                    return _res.readString();
                } finally {
                    _res.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isAvailable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _res = Parcel.obtain();
                try {
                    // No argument is written; only the token is sent before transact code 5.
                    _data.writeInterfaceToken(decryptString("", 5));
                    if (!this.remote.transact(5, _data, _res, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAvailable();
                    }
                    _res.readException();
                    int _result = _res.readInt();
                    // Any nonzero int reads as true.
                    return _result != 0;
                } finally {
                    _res.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String fetchVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _res = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 45));
                    // Code 6 sends only the token, and the reply is a single string.
                    if (!this.remote.transact(6, _data, _res, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetchVersion();
                    }
                    _res.readException();
                    return _res.readString();
                } finally {
                    _res.recycle();
                    _data.recycle();
                }
            }
        }
    }

    String fetchAdData(String param) throws RemoteException;

    String fetchAdPayload(String param) throws RemoteException;

    String fetchConfig(String configKey) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String fetchVersion() throws RemoteException;
}
