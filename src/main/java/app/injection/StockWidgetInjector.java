/*
 * Static setters that fill four fields of a StockWidget: app preferences, coroutine scope, stocks
 * provider and settings repository. Each setter is a plain assignment.
 */
package app.injection;

import app.di.AppPreferences;
import com.talsarex.stockmarket.ticker.model.StocksProvider;
import com.talsarex.stockmarket.ticker.widget.StockWidget;

import kotlinx.coroutines.CoroutineScope;

public final class StockWidgetInjector {
    /**
     * Each setter is independent of the others; a field whose setter is never called keeps its
     * prior value.
     */
    public static void injectAppPreferences(StockWidget object, AppPreferences appPreferences) {
        object.appPreferences = appPreferences;
    }

    public static void injectCoroutineScope(StockWidget object, CoroutineScope coroutineScope) {
        object.coroutineScope = coroutineScope;
    }

    public static void injectStocksProvider(StockWidget object, StocksProvider stocksProvider) {
        object.stocksProvider = stocksProvider;
    }

    public static void injectRepository(StockWidget object, SettingsRepository settingsRepository) {
        object.repository = settingsRepository;
    }
}
