/*
 * Static setters, one per dependency, each writing straight into the matching field of a
 * PreferenceFragment, so those fields need no setters of their own and must be reachable from this
 * package.
 */
package com.talsarex.stockmarket.ticker.settings;

import android.content.SharedPreferences;

import summary.CacheStore;
import com.talsarex.stockmarket.ticker.model.StocksProvider;
import com.talsarex.stockmarket.ticker.repo.QuotesDB;
import app.di.AppPreferences;
import app.injection.SettingsRepository;

public final class PreferenceFragmentFieldInjector {
  
  public static void setSettingsStore(PreferenceFragment instance,
      AppPreferences settingsStore) {
    // Each setter only assigns: there is no null check, and a second call replaces the earlier
    // value.
    instance.settingsStore = settingsStore;
  }

  
  public static void setQuotesDb(PreferenceFragment instance, QuotesDB quotesDb) {
    instance.quotesDb = quotesDb;
  }

  
  public static void setCache(PreferenceFragment instance, CacheStore cache) {
    instance.cache = cache;
  }

  
  public static void setPreferences(PreferenceFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  
  public static void setStocksProvider(PreferenceFragment instance,
      StocksProvider stocksProvider) {
    instance.stocksProvider = stocksProvider;
  }

  
  public static void setRepository(PreferenceFragment instance, SettingsRepository repository) {
    instance.repository = repository;
  }
}
