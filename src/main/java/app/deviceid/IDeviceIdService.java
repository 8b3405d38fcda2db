/*
 * Binder IPC contract with one call returning a device id string. Stub.asInterface turns an
 * IBinder into this interface, returning the in-process object when the binder is local and
 * otherwise wrapping it in Proxy. Proxy marshals each getDeviceId call into Parcels and sends it
 * as transaction code 1.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IDeviceIdService extends IInterface
{
    public abstract java.lang.String getDeviceId() throws RemoteException;

    public static abstract class Stub extends Binder implements IDeviceIdService
    {
        private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

        public static IDeviceIdService asInterface(IBinder obj)
        {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (obj == null)
                return null;

            IInterface iin =obj.queryLocalInterface(DESCRIPTOR);

            // queryLocalInterface returns an object only when the binder lives in this process
            // under the same descriptor, letting calls skip Parcel marshalling.
            if (iin != null && iin instanceof IDeviceIdService)
                return (IDeviceIdService) iin;

            return new IDeviceIdService.Stub.Proxy(obj);
        }

        public static class Proxy implements IDeviceIdService
        {
            public IBinder mRemote = null;

            public Proxy (IBinder remote) {
                mRemote = remote;
            }

            @Override
            public java.lang.String getDeviceId ()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                java.lang.String result;

                try
                {
                    // The receiving side checks this token against its own descriptor, and code 1
                    // must match the service's code for getDeviceId.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    mRemote.transact(1, data, reply, 0);

                    // Rethrows any exception the remote side wrote before the string is read.
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    // Runs even when transact or readException throws, so both pooled Parcels are
                    // always returned.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder ()
            {
                return mRemote;
            }
        }
    }
}
