package app.injection;

import com.talsarex.stockmarket.ticker.model.StocksProvider;
import com.talsarex.stockmarket.ticker.widget.RefreshReceiver;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static field setters. Each call overwrites the field, and null is stored as given.
 */
public final class RefreshReceiverInjector {

    public static void injectHandler(RefreshReceiver object, CoroutineScope dispatcher) {
        object.handler = dispatcher;
    }

    public static void injectStocksProvider(RefreshReceiver object, StocksProvider stocksProvider) {
        object.stocksProvider = stocksProvider;
    }
}
