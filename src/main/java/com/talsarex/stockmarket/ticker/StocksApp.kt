package com.talsarex.stockmarket.ticker

import android.app.Application

import androidx.work.Configuration

import com.google.firebase.FirebaseApp

import app.di.AppComponent
import app.di.AppInjector
import app.di.AppPreferences
import app.inject.AppProvider
import app.inject.CrashlyticsTree
import app.injection.SettingsRepository

import core.Properties

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

import summary.CacheStore

import timber.log.Timber

import javax.inject.Inject

/**
 * The Hilt application: its component manager builds app.di.AppComponent on first use, which
 * Hilt's runtime reaches from every activity and fragment through the application context.
 */
open class StocksApp : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

  @Inject lateinit var properties: Properties
  @Inject lateinit var preferences: AppPreferences
  @Inject lateinit var cacheStore: CacheStore
  @Inject lateinit var repository: SettingsRepository

  private val componentManager = ApplicationComponentManager {
    AppComponent.builder()
        .applicationContextModule(ApplicationContextModule(this))
        .build()
  }

  override fun componentManager(): ApplicationComponentManager = componentManager

  override fun generatedComponent(): Any = componentManager.generatedComponent()

  // WorkManager starts on first use with this configuration where its start-up provider has not run.
  override val workManagerConfiguration: Configuration
    get() = Configuration.Builder().build()

  override fun onCreate() {
    // Returns the default app where Firebase's start-up provider already made it.
    FirebaseApp.initializeApp(this)
    // As Hilt does: injected before super.onCreate, so the members are set when it returns.
    (generatedComponent() as AppInjector).injectStocksApp(this)
    super.onCreate()
    AppProvider.setApplication(this)
    Timber.plant(CrashlyticsTree())
  }
}
