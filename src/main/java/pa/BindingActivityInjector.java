package pa;

import app.di.AppPreferences;
import com.talsarex.stockmarket.ticker.model.StocksProvider;

import core.Properties;

/**
 * Static setters for the members every BindingActivity is given. Each call overwrites the field.
 */
public final class BindingActivityInjector {

    public static void injectProperties(BindingActivity<?> instance, Properties properties) {
        instance.properties = properties;
    }

    public static void injectStocksProvider(BindingActivity<?> instance, StocksProvider stocksProvider) {
        instance.stocksProvider = stocksProvider;
    }

    public static void injectPreferences(BindingActivity<?> instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
