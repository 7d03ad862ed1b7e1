/*
 * Static setters that write the stock provider and settings repository straight into a
 * SettingsFragment's fields, with no checks.
 */
package com.talsarex.stockmarket.ticker.settings;

import com.talsarex.stockmarket.ticker.model.StocksProvider;

import app.injection.SettingsRepository;

public final class SettingsFragmentFieldInjector {
  
  public static void setStocksProvider(SettingsFragment instance, StocksProvider stocksProvider) {
    instance.stocksProvider = stocksProvider;
  }

  
  public static void setRepository(SettingsFragment instance, SettingsRepository repository) {
    instance.repository = repository;
  }
}
