/*
 * Lets the user set two alert levels for one symbol. onCreate fills the form with the stored
 * levels. save marks each invalid field and then asks AlertsViewModel to store both. The symbol
 * comes from the launching intent and must be read before any view model call. The view model
 * parses the text again with the same parseAmount rule, so the errors shown here match whether
 * anything is saved.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.TextInputFormBinding
import com.talsarex.stockmarket.ticker.R
import kotlinx.coroutines.launch

/** Sets the alert levels above and below of the quote in [QUOTE_SYMBOL]. */
class AddAlertsActivity : AddAlertsActivityBase<TextInputFormBinding>() {

  companion object {
    const val QUOTE_SYMBOL = "QUOTE_SYMBOL"
  }

  override val binding: TextInputFormBinding by lazy(LazyThreadSafetyMode.NONE) { TextInputFormBinding.inflate(layoutInflater) }
  private val viewModel: AlertsViewModel by viewModels()
  private lateinit var symbol: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set first, because the click listener and the coroutine below read this lateinit field. A
    // missing extra gives an empty symbol instead of a crash.
    symbol = intent.getStringExtra(QUOTE_SYMBOL) ?: ""
    binding.toolbar.setNavigationOnClickListener { finish() }
    binding.toolbar.title = getString(R.string.alerts)
    binding.titleText.text = symbol
    binding.subtitleText.text = viewModel.quote(symbol)?.name
    binding.firstInputLayout.hint = getString(R.string.alert_above)
    binding.secondInputLayout.hint = getString(R.string.alert_below)
    binding.button.setText(R.string.save)
    binding.button.setOnClickListener { save() }
    lifecycleScope.launch {
      val properties = viewModel.properties(symbol)
      // The levels show as floats, so a symbol with no stored row shows 0.0 in both fields, which
      // means no alert.
      binding.firstInput.setText(properties.alertAbove.toString())
      binding.secondInput.setText(properties.alertBelow.toString())
    }
  }

  private fun save() {
    val above = binding.firstInput.text
    val below = binding.secondInput.text
    // Both fields are checked, so each gets its own error at once. A blank, non-numeric or
    // negative amount counts as invalid.
    binding.firstInputLayout.error = if (parseAmount(above) == null) getString(R.string.invalid_number) else null
    binding.secondInputLayout.error = if (parseAmount(below) == null) getString(R.string.invalid_number) else null
    lifecycleScope.launch {
      // Closes only when both amounts parse; otherwise the screen stays open with the errors set
      // above.
      if (viewModel.saveAlerts(symbol, above, below)) finish()
    }
  }
}
