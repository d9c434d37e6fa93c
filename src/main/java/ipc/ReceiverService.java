/*
 * Binder IPC contract with a single call, send(Bundle), which returns an int. asInterface returns
 * the local object when the binder lives in this process; otherwise it wraps the binder in a
 * proxy. The proxy writes the interface token and the bundle into a Parcel, transacts code 1, then
 * reads back an exception status and the int result. The token written by the proxy is the same
 * descriptor string that asInterface queries.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    public int send(Bundle bundle) throws RemoteException;

    public abstract class ReceiverStub extends Binder implements ReceiverService {
        public static ReceiverService asInterface(IBinder obj) {
            if(null == obj) {
                return null;
            }
            // queryLocalInterface is non-null only for a same-process Binder that attached this
            // descriptor; for a remote binder it returns null and a proxy is built instead.
            IInterface iface = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if(iface != null && iface instanceof ReceiverService) {
                return (ReceiverService)iface;
            }
            return new ReceiverProxy(obj);
        }

        public static ReceiverService getDefaultImpl() {
            return ReceiverProxy.sDefaultImpl;
        }

        private static class ReceiverProxy implements ReceiverService {
            private IBinder remote;
            public static ReceiverService sDefaultImpl;

            ReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int send(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    if (bundle != null) {
                        // The 1/0 flag lets the receiving side tell a null bundle from an empty
                        // one before it tries to read bundle data.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A false result means the remote did not handle code 1; in that case the call
                    // is delegated to sDefaultImpl if one has been set.
                    boolean _status = remote.transact(1, data, reply, 0);
                    if(!_status && ReceiverStub.getDefaultImpl() != null) {
                        return ReceiverStub.getDefaultImpl().send(bundle);
                    }

                    // Rethrows any exception the remote wrote into the reply; it must come before
                    // readInt because the status precedes the result.
                    reply.readException();
                    int ret = reply.readInt();
                    return ret;
                } finally {
                    // Runs on every path, including the fallback return and any thrown exception,
                    // so both obtained parcels are always recycled.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
