/*
 * Static setters that give a WidgetClickReceiver its analytics Properties and its settings
 * repository by direct field assignment.
 */
package app.injection;

import com.talsarex.stockmarket.ticker.widget.WidgetClickReceiver;

import core.Properties;

public final class WidgetClickReceiverInjector {
    /**
     * The Properties are stored as the receiver's analytics.
     */
    public static void injectAnalytics(WidgetClickReceiver object, Properties analytics) {
        object.analytics = analytics;
    }

    /**
     * Works on its own, apart from injectAnalytics; the two may be called in either order.
     */
    public static void injectRepository(WidgetClickReceiver object, SettingsRepository settingsRepository) {
        object.repository = settingsRepository;
    }
}
