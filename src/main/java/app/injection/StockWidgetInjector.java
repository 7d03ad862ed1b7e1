package app.injection;

import app.di.AppPreferences;
import com.talsarex.stockmarket.ticker.model.StocksProvider;
import com.talsarex.stockmarket.ticker.widget.StockWidget;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static setters for StockWidget fields. The caller decides order; each call replaces the previous
 * value.
 */
public final class StockWidgetInjector {
    /**
     * Assigns the appPreferences field.
     */
    public static void injectUpdater(StockWidget object, AppPreferences appPreferences) {
        object.appPreferences = appPreferences;
    }

    public static void injectDispatcher(StockWidget object, CoroutineScope dispatcher) {
        object.dispatcher = dispatcher;
    }

    public static void injectStocksProvider(StockWidget object, StocksProvider stocksProvider) {
        object.stocksProvider = stocksProvider;
    }

    public static void injectRepository(StockWidget object, SettingsRepository settingsRepository) {
        object.repository = settingsRepository;
    }
}
