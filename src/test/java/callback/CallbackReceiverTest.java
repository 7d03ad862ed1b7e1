/*
 * Checks that a CallbackReceiver written to a Parcel and recreated through CREATOR still delivers
 * results, sent on the copy's callback, to the original's onReceiveResult.
 */
package callback;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackReceiverTest {
    private int receivedCode;
    private Bundle receivedData;

    @Test
    public void resultSentThroughParceledCopyReachesOriginal() throws Exception {
        // The constructor takes a Parcel; this one holds only a null binder and is rewound to
        // position 0 so it is read from its start.
        Parcel noBinder = Parcel.obtain();
        noBinder.writeStrongBinder(null);
        noBinder.setDataPosition(0);
        CallbackReceiver original = new CallbackReceiver(noBinder) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                receivedCode = resultCode;
                receivedData = resultData;
            }
        };

        // The original is written and the parcel rewound, so CREATOR reads back exactly what
        // writeToParcel put in.
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CallbackReceiver copy = CallbackReceiver.CREATOR.createFromParcel(parcel);
        Bundle result = new Bundle();
        result.putString("symbol", "AAPL");
        // Sending on the copy must reach the original's override, which stores the code and data
        // in this test's fields.
        copy.callback.send(7, result);

        assertEquals(7, receivedCode);
        assertEquals("AAPL", receivedData.getString("symbol"));
    }
}
