/*
 * Carries a result callback inside a Parcel: writing puts a binder stub into the parcel, and
 * reading builds a proxy from that binder. Each send on the stub reaches onReceiveResult, posted
 * to the handler when one is set and run at once otherwise.
 */
package callback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackReceiver implements Parcelable {

	final boolean local;
	final Handler handler;

	protected void onReceiveResult(int resultCode, Bundle resultData) {
	}

	/**
	 * Null until writeToParcel creates a LocalStub; in a receiver read back from a parcel it holds
	 * the proxy for the sender's stub.
	 */
	ICallback callback;

	class LocalStub extends ICallback.CallbackStub {
		@Override
		public void send(int resultCode, Bundle resultData) {
			if (handler != null) {
				handler.post(new ResultRunnable(resultCode, resultData));
			} else {
				CallbackReceiver.this.onReceiveResult(resultCode, resultData);
			}
		}
	}

	// Restores the remote callback that writeToParcel wrote as a binder.
	CallbackReceiver(Parcel in) {
		local = false;
		handler = null;
		callback = ICallback.CallbackStub.asInterface(in.readStrongBinder());
	}

	public static final Parcelable.Creator<CallbackReceiver> CREATOR = new Parcelable.Creator<CallbackReceiver>() {
		public CallbackReceiver createFromParcel(Parcel in) {
			return new CallbackReceiver(in);
		}

		public CallbackReceiver[] newArray(int size) {
			return new CallbackReceiver[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The lock makes concurrent writes create only one stub, so every parcel carries the same
		// binder; a receiver read from a parcel passes its proxy on instead of making a stub.
		synchronized (this) {
			if (callback == null) {
				callback = new LocalStub();
			}
			out.writeStrongBinder(callback.asBinder());
		}

	}

	class ResultRunnable implements Runnable {
		final int resultCode;
		final Bundle resultData;

		ResultRunnable(int resultCode, Bundle resultData) {
			this.resultCode = resultCode;
			this.resultData = resultData;
		}

		public void run() {
			onReceiveResult(resultCode, resultData);
		}
	}
}
