/*
 * Binder interface with two remote calls, one returning an identifier string and one returning a
 * support flag, under transaction codes 1 and 2. A client wraps a service IBinder with
 * Stub.asInterface, which returns the local object in the same process or a Proxy otherwise. Proxy
 * writes an interface token, sends the transaction, then reads the exception status before the
 * value. Stub.onTransact checks the token and writes its reply in that same order. Descriptor
 * strings are produced at run time by the two decode helpers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    public static abstract class Stub extends Binder implements IdentifierService {
        static {
            // Runs the descriptor decoder once when Stub is loaded; the returned string is not
            // kept.
            decodeDescriptor("", 17);
        }

        public static final class Proxy implements IdentifierService {
            /**
             * Binder every transaction is sent through; asBinder also returns it.
             */
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            // Turns each pair of characters into one byte, then undoes a rolling XOR.
            private static String decodeInterfaceToken(String encoded, int seed) {
                try {
                    // Each byte takes two characters, so an odd trailing character is ignored. The
                    // high nibble comes from the first character's position in the lookup string
                    // and the low nibble from the second character's.
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // The key mixes the seed with a constant; for example, seed 124 gives 124 ^
                    // 0x38 = 68. Each later byte is XORed with the previously decoded byte and
                    // this key, so the bytes must be processed in order.
                    byte key = (byte) (seed ^ 0x38);
                    bytes[0] ^= 0x7a;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    // Any failure while decoding prints the trace and returns an empty string
                    // instead of throwing to the caller.
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getOaid() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 124));
                    // transact returns false when the code is not handled. The fallback needs a
                    // default implementation, and getDefaultImpl always returns null, so the reply
                    // is read in every case.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOaid();
                    }
                    // readException rethrows any exception the service recorded, so it must run
                    // before the value is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isSupported() throws RemoteException {
                boolean supported = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeInterfaceToken("", 27));
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported();
                    }
                    reply.readException();
                    // The flag travels as an int, and any nonzero value counts as supported; this
                    // matches the 1 or 0 that onTransact writes.
                    if (reply.readInt() != 0) {
                        supported = true;
                    }
                    return supported;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        // Turns each pair of characters into one byte, then undoes a rolling XOR.
        private static String decodeDescriptor(String encoded, int seed) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // Uses the same scheme as the proxy helper but its own constants: key = seed ^
                // 0x26, and the first byte is XORed with 0x7c. For example, seed 69 gives key 69 ^
                // 0x26 = 99.
                byte key = (byte) (seed ^ 0x26);
                bytes[0] ^= 0x7c;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Always returns null, so the proxy's fallback branches never run.
         */
        public static IdentifierService getDefaultImpl() {
            return null;
        }

        /**
         * Returns null for a null binder. When the binder lives in this process,
         * queryLocalInterface returns the Stub itself and calls skip parcel marshalling; otherwise
         * a new Proxy is created on each call.
         */
        public static IdentifierService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decodeDescriptor("", 69));
            if (queryLocalInterface != null && queryLocalInterface instanceof IdentifierService) {
                return (IdentifierService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Code 1 returns the identifier string and code 2 returns the support flag as 1 or 0.
         * INTERFACE_TRANSACTION answers with the descriptor, and any other code goes to Binder's
         * default handling. enforceInterface rejects a call whose token does not match the decoded
         * descriptor.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeDescriptor("", 121);
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(descriptor);
                    boolean supported = isSupported();
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                } else if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                String oaid = getOaid();
                reply.writeNoException();
                reply.writeString(oaid);
                return true;
            }
        }
    }
}
