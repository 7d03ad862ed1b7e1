package app.injection;

import com.talsarex.stockmarket.ticker.widget.WidgetClickReceiver;

import callbacks.ICallback;

public final class WidgetClickReceiverInjector {
    /**
     * The ICallback is stored as the receiver's navigator.
     */
    public static void injectNavigator(WidgetClickReceiver object, ICallback iCallback) {
        object.navigator = iCallback;
    }

    public static void injectRepository(WidgetClickReceiver object, SettingsRepository settingsRepository) {
        object.repository = settingsRepository;
    }
}
