package callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a result is sent back to a CallbackReceiver, in this process or
 * another one.
 */
public interface ICallback extends IInterface {
	void send(int resultCode, Bundle resultData) throws RemoteException;

	abstract class CallbackStub extends Binder implements ICallback {
		static final String DESCRIPTOR = "callback.ICallback";
		static final int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;

		public CallbackStub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the stub itself when the binder lives in this process, else a proxy that sends
		 * through the binder.
		 */
		public static ICallback asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof ICallback) {
				return (ICallback) local;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code != TRANSACTION_SEND) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			int resultCode = data.readInt();
			send(resultCode, data.readBundle(getClass().getClassLoader()));
			return true;
		}

		private static class Proxy implements ICallback {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void send(int resultCode, Bundle resultData) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(resultCode);
					data.writeBundle(resultData);
					// One-way: the sender does not wait for the receiver to handle the result.
					remote.transact(TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
