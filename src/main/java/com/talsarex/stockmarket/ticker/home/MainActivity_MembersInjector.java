package com.talsarex.stockmarket.ticker.home;

import provider.GithubRepository;
import provider.NewsFeedRepository;

import summary.CacheStore;

import app.injection.SettingsRepository;

/**
 * Each method sets the field named by its parameter, not by the method name. For example,
 * injectEventBus sets tracker, injectPreferences sets router, and injectAnalytics sets
 * notificationsHandler.
 */
public final class MainActivity_MembersInjector {

  public static void injectMainNavigator(MainActivity activity, MainNavigator appReviewManager) {
    activity.appReviewManager = appReviewManager;
  }

  public static void injectEventBus(MainActivity activity, GithubRepository tracker) {
    activity.tracker = tracker;
  }

  public static void injectPreferences(MainActivity activity, NewsFeedRepository router) {
    activity.router = router;
  }

  public static void injectAnalytics(MainActivity activity, CacheStore notificationsHandler) {
    activity.notificationsHandler = notificationsHandler;
  }

  public static void injectStocksRepository(MainActivity activity, SettingsRepository widgetDataProvider) {
    activity.widgetDataProvider = widgetDataProvider;
  }


}
