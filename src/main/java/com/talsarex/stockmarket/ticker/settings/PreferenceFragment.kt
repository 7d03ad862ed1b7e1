package com.talsarex.stockmarket.ticker.settings

import android.app.TimePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import app.di.AppPreferences
import app.di.END_TIME
import app.di.NOTIFICATIONS_ENABLED
import app.di.START_TIME
import app.di.UPDATE_INTERVAL
import app.injection.SettingsRepository
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.StocksProvider
import com.talsarex.stockmarket.ticker.repo.QuotesDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalTime
import summary.CacheStore

/**
 * The settings list (res/xml/preferences.xml): the update interval and hours reschedule the next
 * fetch, the notifications switch turns the daily summary on, and the stored data can be cleared.
 * Its six fields are injected (PreferenceFragmentFieldInjector).
 */
class PreferenceFragment : PreferenceFragmentBase(), SharedPreferences.OnSharedPreferenceChangeListener {

  lateinit var settingsStore: AppPreferences
  lateinit var quotesDb: QuotesDB
  lateinit var cache: CacheStore
  lateinit var preferences: SharedPreferences
  lateinit var stocksProvider: StocksProvider
  lateinit var repository: SettingsRepository

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    // The file AppModule.provideSharedPreferences opens, which AppPreferences reads.
    preferenceManager.sharedPreferencesName = "com.talsarex.stockmarket.ticker"
    setPreferencesFromResource(R.xml.preferences, rootKey)
    // The update hours must end after they start.
    findPreference<TimePreference>(START_TIME)!!.setOnPreferenceChangeListener { _, time ->
      acceptHours(LocalTime.parse(time as String), settingsStore.endTime())
    }
    findPreference<TimePreference>(END_TIME)!!.setOnPreferenceChangeListener { _, time ->
      acceptHours(settingsStore.startTime(), LocalTime.parse(time as String))
    }
    findPreference<Preference>(CLEAR_DATA)!!.setOnPreferenceClickListener { confirmClearData(); true }
  }

  private fun acceptHours(start: LocalTime, end: LocalTime): Boolean = start.isBefore(end).also {
    if (!it) Toast.makeText(requireContext(), R.string.hours_refused, Toast.LENGTH_LONG).show()
  }

  /** Changes persisted by the list act here, after they are stored. */
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
    when (key) {
      UPDATE_INTERVAL, START_TIME, END_TIME -> stocksProvider.schedule()
      NOTIFICATIONS_ENABLED -> if (sharedPreferences.getBoolean(key, true)) cache.enableNotifications()
    }
  }

  override fun onResume() {
    super.onResume()
    preferences.registerOnSharedPreferenceChangeListener(this)
  }

  override fun onPause() {
    preferences.unregisterOnSharedPreferenceChangeListener(this)
    super.onPause()
  }

  override fun onDisplayPreferenceDialog(preference: Preference) {
    if (preference is TimePreference) {
      TimePickerDialog(requireContext(), { _, hour, minute -> preference.setTime(hour, minute) },
        preference.hour, preference.minute, true).show()
    } else {
      super.onDisplayPreferenceDialog(preference)
    }
  }

  /** Deletes the stored quotes, holdings, notes and alerts, then fetches the portfolios again. */
  private fun confirmClearData() {
    AlertDialog.Builder(requireContext())
      .setMessage(R.string.clear_data_message)
      .setNegativeButton(android.R.string.cancel, null)
      .setPositiveButton(android.R.string.ok) { _, _ ->
        lifecycleScope.launch {
          withContext(Dispatchers.IO) { quotesDb.clearAllTables() }
          stocksProvider.fetch()
        }
      }
      .show()
  }

  companion object {
    const val CLEAR_DATA = "clear_data"
  }
}
