/*
 * Holds one static setter per MainActivity dependency, each storing its argument directly in the
 * field of the same name with no checks. None reads another field, so the setters can run in any
 * order.
 */
package com.talsarex.stockmarket.ticker.home;

import provider.GithubRepository;
import provider.NewsFeedRepository;

import summary.CacheStore;

import app.injection.SettingsRepository;

public final class MainActivity_MembersInjector {

  /**
   * Names and types pair as written: appReviewManager holds a MainNavigator, notificationsHandler
   * a CacheStore, and widgetDataProvider a SettingsRepository.
   */
  public static void injectAppReviewManager(MainActivity activity, MainNavigator appReviewManager) {
    activity.appReviewManager = appReviewManager;
  }

  public static void injectGithubRepository(MainActivity activity, GithubRepository githubRepository) {
    activity.githubRepository = githubRepository;
  }

  public static void injectNewsFeedRepository(MainActivity activity, NewsFeedRepository newsFeedRepository) {
    activity.newsFeedRepository = newsFeedRepository;
  }

  public static void injectNotificationsHandler(MainActivity activity, CacheStore notificationsHandler) {
    activity.notificationsHandler = notificationsHandler;
  }

  public static void injectWidgetDataProvider(MainActivity activity, SettingsRepository widgetDataProvider) {
    activity.widgetDataProvider = widgetDataProvider;
  }


}
