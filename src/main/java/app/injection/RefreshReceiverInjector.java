/*
 * Static setters that place a CoroutineScope and a StocksProvider into a RefreshReceiver's fields
 * by plain assignment.
 */
package app.injection;

import com.talsarex.stockmarket.ticker.model.StocksProvider;
import com.talsarex.stockmarket.ticker.widget.RefreshReceiver;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshReceiverInjector {

    /**
     * No null check; a later call replaces the stored scope.
     */
    public static void injectCoroutineScope(RefreshReceiver object, CoroutineScope coroutineScope) {
        object.coroutineScope = coroutineScope;
    }

    public static void injectStocksProvider(RefreshReceiver object, StocksProvider stocksProvider) {
        object.stocksProvider = stocksProvider;
    }
}
