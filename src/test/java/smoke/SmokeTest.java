package smoke;
import static org.junit.Assert.*;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void starts() {
    Context c = ApplicationProvider.getApplicationContext();
    assertEquals("Stock Ticker", c.getString(com.talsarex.stockmarket.ticker.R.string.app_name));
  }
}
