package com.talsarex.stockmarket.ticker.home;

import app.injection.SettingsRepository;

public final class HomeFragment_MembersInjector {

  public static void injectDependency(HomeFragment dependency, SettingsRepository settingsRepository) {
    // The field must not be private, since it is assigned from another class.
    dependency.settingsRepository = settingsRepository;
  }
}
