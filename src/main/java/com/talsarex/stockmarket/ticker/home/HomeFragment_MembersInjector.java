/*
 * Writes a SettingsRepository directly into HomeFragment's settingsRepository field, with no null
 * check.
 */
package com.talsarex.stockmarket.ticker.home;

import app.injection.SettingsRepository;

public final class HomeFragment_MembersInjector {

  public static void injectSettingsRepository(HomeFragment instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
