/*
 * Assigns UpdateReceiver's two injected fields directly, so those fields must be public for this
 * other package to write them.
 */
package app.di;

import com.talsarex.stockmarket.ticker.UpdateReceiver;
import com.talsarex.stockmarket.ticker.model.StocksProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static setters for UpdateReceiver's injected members. Each call overwrites the field.
 */
public final class DetailsBinding {

    public static void injectStocksProvider(UpdateReceiver instance, StocksProvider stocksProvider) {
        instance.stocksProvider = stocksProvider;
    }

    /**
     * Independent of injectStocksProvider; the two setters may run in either order.
     */
    public static void injectCoroutineScope(UpdateReceiver instance, CoroutineScope coroutineScope) {
        instance.coroutineScope = coroutineScope;
    }
}
