package core

import app.injection.SettingsRepository

import com.talsarex.stockmarket.ticker.model.StocksProvider

/**
 * The app's state that analytics reports as user properties. Built lazily by Properties.
 */
class PortfolioRepository(
  private val settingsRepository: SettingsRepository,
  private val stocksProvider: StocksProvider
) {

  fun userProperties(): Map<String, String> =
      mapOf("HasWidgets" to settingsRepository.hasWidgets().toString())
}
