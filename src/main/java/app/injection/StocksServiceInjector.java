/*
 * Static setters that assign app preferences, a context, a stocks provider and a settings
 * repository into the matching fields of a QuoteData object.
 */
package app.injection;

import android.content.Context;

import app.di.AppPreferences;
import com.talsarex.stockmarket.ticker.model.StocksProvider;

public final class StocksServiceInjector {

    /**
     * Plain assignment with no null check; calling a setter again replaces the value stored
     * earlier.
     */
    public static void injectAppPreferences(QuoteData object, AppPreferences appPreferences) {
        object.appPreferences = appPreferences;
    }

    public static void injectContext(QuoteData object, Context context) {
        object.context = context;
    }

    public static void injectStocksProvider(QuoteData object, StocksProvider stocksProvider) {
        object.stocksProvider = stocksProvider;
    }

    public static void injectRepository(QuoteData object, SettingsRepository settingsRepository) {
        object.repository = settingsRepository;
    }
}
