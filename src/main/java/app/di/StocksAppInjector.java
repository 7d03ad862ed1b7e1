/*
 * Writes StocksApp's four injected fields directly from outside its package, so those fields must
 * be public. Each setter works on its own, without the others.
 */
package app.di;

import com.talsarex.stockmarket.ticker.StocksApp;

import app.injection.SettingsRepository;

import core.Properties;

import summary.CacheStore;

/**
 * Static setters for StocksApp's injected members. Each call overwrites the field.
 */
public final class StocksAppInjector {

    /**
     * The same instance may be passed to all four setters in any order; none of them reads another
     * field.
     */
    public static void injectProperties(StocksApp instance, Properties properties) {
        instance.properties = properties;
    }

    public static void injectPreferences(StocksApp instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectCacheStore(StocksApp instance, CacheStore cacheStore) {
        instance.cacheStore = cacheStore;
    }

    public static void injectRepository(StocksApp instance, SettingsRepository repository) {
        instance.repository = repository;
    }
}
