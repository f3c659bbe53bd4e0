/*
 * Defines a Binder IPC contract of six calls, each bound to a fixed transaction code from 1 to 6
 * that the Proxy and onTransact must agree on. A service extends Stub, whose onTransact checks the
 * interface token, runs the matching method and writes an exception status followed by any result.
 * Clients pass the binder they receive to asInterface, which returns the local object when it is
 * in the same process and a Proxy otherwise. The Proxy writes the token, makes a synchronous
 * transaction and reads the status and result back in the same order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteSession
    extends IInterface
{
    public static abstract class Stub extends Binder
        implements RemoteSession
    {
        /**
         * Client side: each interface call becomes one transaction on the wrapped IBinder.
         */
        public static final class Proxy
            implements RemoteSession
        {

            // Decodes an obfuscated string
            private static String decodeString(String encoded, int seed)
            {
                try
                {
                    // Two characters make one byte: the position of the first in a lookup alphabet
                    // gives the high nibble and the second gives the low nibble.
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for(int index = 0; index < length; index++)
                    {
                        int pos = index << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte)("".indexOf(chars[pos + 1]) | high);
                    }
                    // The first byte is unmasked with a fixed constant. Each later byte is XORed
                    // with the previous decoded byte and with key, where seed 103 gives 0x67 ^
                    // 0x36 = 0x51, so one wrong byte corrupts every byte after it. Any exception
                    // prints a stack trace and yields an empty string.
                    byte key = (byte)(seed ^ 0x36);
                    bytes[0] ^= 0x2f;
                    byte previous = bytes[0];
                    for(int index = 1; index < length; index++)
                    {
                        bytes[index] = (byte)(previous ^ bytes[index] ^ key);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    return "";
                }
            }

            public final IBinder asBinder()
            {
                return remote;
            }

            public final String getId() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try
                {
                    // The token must match the descriptor the Stub enforces, or enforceInterface
                    // on the receiving side throws SecurityException.
                    data.writeInterfaceToken(decodeString("", 103));
                    // transact returns false when the receiver didn't handle the code, and only
                    // then, with a default implementation present, is the call delegated.
                    // getDefaultImpl returns null here, so the reply is read.
                    if(!remote.transact(4, data, reply, 0) && RemoteSession.Stub.getDefaultImpl() != null)
                    {
                        result = RemoteSession.Stub.getDefaultImpl().getId();
                        return result;
                    }
                    // readException rethrows any exception the service reported; only after that
                    // is the string read, matching the Stub's reply order.
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws, and the early return on the delegate path also passes
                    // through it.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public final String getName() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try
                {
                    data.writeInterfaceToken(decodeString("", 64));
                    if(!remote.transact(5, data, reply, 0) && RemoteSession.Stub.getDefaultImpl() != null)
                    {
                        result = RemoteSession.Stub.getDefaultImpl().getName();
                        return result;
                    }
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public final String getToken() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try
                {
                    data.writeInterfaceToken(decodeString("", 50));
                    if(!remote.transact(3, data, reply, 0) && RemoteSession.Stub.getDefaultImpl() != null)
                    {
                        result = RemoteSession.Stub.getDefaultImpl().getToken();
                        return result;
                    }
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public final boolean isConnected() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try
                {
                    data.writeInterfaceToken(decodeString("", 66));
                    // Flags 0 makes a two-way call that blocks until the reply arrives.
                    boolean handled = remote.transact(2, data, reply, 0);
                    result = false;
                    if(!handled)
                    {
                        // instanceof is false for null, so this works as a null check on the
                        // default implementation.
                        boolean hasDefault = RemoteSession.Stub.getDefaultImpl() instanceof RemoteSession;
                        result = false;
                        if(hasDefault)
                        {
                            result = RemoteSession.Stub.getDefaultImpl().isConnected();
                            return result;
                        }
                    }
                    reply.readException();
                    // The boolean travels as an int; any nonzero value means true, matching the 1
                    // or 0 the Stub writes.
                    int value = reply.readInt();
                    result = false;
                    if(value != 0)
                        result = true;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public final boolean isReady() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try
                {
                    data.writeInterfaceToken(decodeString("", 4));
                    boolean handled = remote.transact(1, data, reply, 0);
                    result = false;
                    if(!handled)
                    {
                        boolean hasDefault = RemoteSession.Stub.getDefaultImpl() instanceof RemoteSession;
                        result = false;
                        if(hasDefault)
                        {
                            result = RemoteSession.Stub.getDefaultImpl().isReady();
                            return result;
                        }
                    }
                    reply.readException();
                    int value = reply.readInt();
                    result = false;
                    if(value != 0)
                        result = true;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public final void release() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(decodeString("", 118));
                    // The reply status is read when the call was handled or when no default
                    // exists; release returns nothing, so only the status is checked.
                    if(remote.transact(6, data, reply, 0) || RemoteSession.Stub.getDefaultImpl() == null)
                    {
                        reply.readException();
                    } else
                    {
                        RemoteSession.Stub.getDefaultImpl().release();
                        return;
                    }
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            private IBinder remote;

            /**
             * Keeps the binder it is given; asInterface supplies it.
             */
            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }
        }


        // Decodes an obfuscated string
        private static String decode(String encoded, int seed)
        {
            try
            {
                // Same scheme as the Proxy's helper but with other constants: seed 19 gives key
                // 0x13 ^ 0x1b = 0x08, and the first byte is XORed with 0x0d.
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for(int index = 0; index < length; index++)
                {
                    int pos = index << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[index] = (byte)("".indexOf(chars[pos + 1]) | high);
                }
                byte key = (byte)(seed ^ 0x1b);
                bytes[0] ^= 0xd;
                byte previous = bytes[0];
                for(int index = 1; index < length; index++)
                {
                    bytes[index] = (byte)(previous ^ bytes[index] ^ key);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder gives null. queryLocalInterface returns the attached object when the
         * binder lives in this process, so calls skip marshalling; a remote binder gets a new
         * Proxy on every call.
         */
        public static RemoteSession asInterface(IBinder binder)
        {
            RemoteSession session = null;
            if(binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface(decode("", 19));
            if(localInterface != null && (localInterface instanceof RemoteSession))
                session = (RemoteSession)localInterface;
            else
                session = new Proxy(binder);
            return session;
        }

        /**
         * Always returns null, so the fallbacks in Proxy never delegate.
         */
        public static RemoteSession getDefaultImpl()
        {
            return null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            String descriptor = decode("", 28);
            // INTERFACE_TRANSACTION is the framework's descriptor query, and it is answered with
            // the descriptor alone.
            if(code != INTERFACE_TRANSACTION)
            {
                switch(code)
                {
                case 1:
                    {
                        // Each case checks the token, runs the method, then writes the status
                        // before the result, the order Proxy reads them; a boolean goes out as 1
                        // or 0.
                        data.enforceInterface(descriptor);
                        int ready = isReady() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(ready);
                        return true;
                    }
                case 2:
                    {
                        data.enforceInterface(descriptor);
                        int connected = isConnected() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(connected);
                        return true;
                    }
                case 3:
                    {
                        data.enforceInterface(descriptor);
                        String token = getToken();
                        reply.writeNoException();
                        reply.writeString(token);
                        return true;
                    }
                case 4:
                    {
                        data.enforceInterface(descriptor);
                        String id = getId();
                        reply.writeNoException();
                        reply.writeString(id);
                        return true;
                    }
                case 5:
                    {
                        data.enforceInterface(descriptor);
                        String name = getName();
                        reply.writeNoException();
                        reply.writeString(name);
                        return true;
                    }
                case 6:
                    // release writes only the status, with no value after it.
                    data.enforceInterface(descriptor);
                    release();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 1 to 6 go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(descriptor);
            return true;
        }

        static 
        {
            decode("", 0);
        }
    }


    /**
     * When reached through a Proxy from another process, implementations run on a Binder thread,
     * not on the caller's thread.
     */
    public abstract String getId() throws RemoteException;

    public abstract String getName() throws RemoteException;

    public abstract String getToken() throws RemoteException;

    public abstract boolean isConnected() throws RemoteException;

    public abstract boolean isReady() throws RemoteException;

    public abstract void release() throws RemoteException;
}
