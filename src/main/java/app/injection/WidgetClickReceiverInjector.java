package app.injection;

import com.talsarex.stockmarket.ticker.widget.WidgetClickReceiver;

import core.Properties;

public final class WidgetClickReceiverInjector {
    /**
     * The Properties are stored as the receiver's navigator.
     */
    public static void injectNavigator(WidgetClickReceiver object, Properties iCallback) {
        object.navigator = iCallback;
    }

    public static void injectRepository(WidgetClickReceiver object, SettingsRepository settingsRepository) {
        object.repository = settingsRepository;
    }
}
