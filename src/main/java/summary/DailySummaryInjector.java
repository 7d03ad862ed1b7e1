/*
 * Fills the cache store, preferences and clock of DailySummaryNotificationReceiver by assigning
 * its fields directly, so those fields must be accessible from this package; each setter touches
 * one field, and none checks for null.
 */
package summary;

import app.di.AppPreferences;
import app.inject.TimeSource;
import com.talsarex.stockmarket.ticker.notifications.DailySummaryNotificationReceiver;

/**
 * Static setters for DailySummaryNotificationReceiver's injected members. Each call overwrites the
 * field.
 */
public final class DailySummaryInjector {

    public static void injectCacheStore(DailySummaryNotificationReceiver instance, CacheStore cacheStore) {
        instance.cacheStore = cacheStore;
    }

    public static void injectPreferences(DailySummaryNotificationReceiver instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectClock(DailySummaryNotificationReceiver instance, TimeSource clock) {
        instance.clock = clock;
    }
}
