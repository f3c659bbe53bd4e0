/*
 * Binder interface for five remote calls. On the service side, Stub.onTransact maps the
 * transaction codes 1 to 5 to isAvailable, lookup, getLabel, getIdentifier and resolve. On the
 * client side, Proxy writes an interface token and the arguments into a Parcel, sends it with the
 * matching code and reads the reply in the same order the Stub wrote it. asInterface chooses
 * between the local object in the same process and a Proxy. Because getDefaultImpl always returns
 * null, the fallback branches in Proxy are never taken.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

    String lookup(String key) throws RemoteException;

    String resolve(String input) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String getLabel() throws RemoteException;

    String getIdentifier() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {

        static {
            decodeString("", 88);
        }

        public static IRemoteService getDefaultImpl() {
            return null;
        }

        // hex-pair decoding followed by a chained xor
        private static String decodeString(String s, int i) {
            // Each pair of characters gives one byte, high nibble first, taken from the
            // characters' positions in a digit alphabet; an odd trailing character is dropped. The
            // first byte is XORed with a fixed constant. Each later byte is XORed with the byte
            // decoded before it and with a key derived from i. Any exception prints its stack
            // trace and yields an empty string.
            try {
                int length = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index << 1;
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }
                byte key = (byte) (i ^ 0x65);
                bytes[0] ^= 0x5c;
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
         * A null binder gives null. queryLocalInterface returns the service object itself when the
         * caller is in the same process, so its calls skip marshalling. Any other binder is
         * wrapped in a Proxy.
         */
        public static IRemoteService asInterface(IBinder obj){
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeString("", 15));
            if (((iin!=null)&&(iin instanceof IRemoteService))) {
                return ((IRemoteService)iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            String stringResult;
            String data_resolve=decodeString("", 87);
            switch (code){
                case 1:
                    data.enforceInterface(data_resolve);
                    result=this.isAvailable();
                    reply.writeNoException();
                    reply.writeInt(((result)?(1):(0)));
                    return true;

                case 2:

                    data.enforceInterface(data_resolve);
                    String key;
                    key=data.readString();
                    stringResult=this.lookup(key);
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case 3:
                    data.enforceInterface(data_resolve);
                    stringResult=this.getLabel();
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case 4:
                    data.enforceInterface(data_resolve);
                    stringResult=this.getIdentifier();
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case 5:
                    data.enforceInterface(data_resolve);
                    String input;
                    input=data.readString();
                    stringResult=this.resolve(input);
                    reply.writeNoException();
                    reply.writeString(stringResult);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(data_resolve);
                    return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds the remote binder. Each call obtains two pooled Parcels and recycles them in a
         * finally block, so they are returned to the pool even when the transaction throws.
         */
        public static final class Proxy implements IRemoteService {

            private IBinder binder;

            public Proxy(IBinder remote){
                this.binder=remote;
            }

            // hex-pair decoding followed by a chained xor
            private static String decodeToken(String s, int i) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index << 1;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }
                    byte key = (byte) (i ^ 0x43);
                    bytes[0] ^= 0x7e;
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

            @Override
            public final IBinder asBinder(){
                return this.binder;
            }

            @Override
            public final String lookup(String key) throws RemoteException{
                Parcel _data=Parcel.obtain();
                Parcel _reply=Parcel.obtain();

                try {
                    _data.writeInterfaceToken(decodeToken("", 90));
                    _data.writeString(key);
                    // Flag 0 makes a blocking two-way call that waits for the reply. readException
                    // rethrows any exception the service reported, before the string is read.
                    boolean _status=this.binder.transact(2, _data, _reply, 0x00);
                    if ((!_status&&getDefaultImpl()!=null)){
                        return getDefaultImpl().lookup(key);
                    }
                    _reply.readException();
                    return _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String resolve(String input) throws RemoteException{
                Parcel _data=Parcel.obtain();
                Parcel _reply=Parcel.obtain();
                try{
                    _data.writeInterfaceToken(decodeToken("", 0));
                    _data.writeString(input);
                    // Code 5 must stay in step with the resolve case in Stub.onTransact.
                    boolean _status=this.binder.transact(5, _data, _reply, 0x00);
                    if ((!_status&&getDefaultImpl()!=null)) {
                        return getDefaultImpl().resolve(input);
                    }
                    _reply.readException();
                    return _reply.readString();
                }finally{
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getIdentifier() throws RemoteException{
                Parcel _data=Parcel.obtain();
                Parcel _reply=Parcel.obtain();

                try{
                    _data.writeInterfaceToken(decodeToken("", 112));
                    boolean _status=this.binder.transact(4, _data, _reply, 0x00);
                    if ((!_status&&getDefaultImpl()!=null)) {
                        return getDefaultImpl().getIdentifier();
                    }
                    _reply.readException();
                    return _reply.readString();
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isAvailable() throws RemoteException{
                Parcel _data=Parcel.obtain();
                Parcel _reply=Parcel.obtain();

                try{

                    _data.writeInterfaceToken(decodeToken("", 69));
                    boolean _status=this.binder.transact(1, _data, _reply, 0x00);
                    if ((!_status&&getDefaultImpl() !=null)) {
                        return getDefaultImpl().isAvailable();
                    }
                    _reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 that Stub writes.
                    return 0!=_reply.readInt();

                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getLabel() throws RemoteException{
                Parcel _data=Parcel.obtain();
                Parcel _reply=Parcel.obtain();

                try{
                    _data.writeInterfaceToken(decodeToken("", 91));
                    boolean _status=this.binder.transact(3, _data, _reply, 0x00);
                    if((!_status&&getDefaultImpl()!=null)){
                        return getDefaultImpl().getLabel();
                    }
                    _reply.readException();
                    return _reply.readString();
                }finally{
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }


}
