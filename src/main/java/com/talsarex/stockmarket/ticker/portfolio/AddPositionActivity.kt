/*
 * Records purchases of one symbol. The form takes a share count and a price, and
 * AddPositionViewModel stores the position and returns the symbol's updated Holdings. show then
 * redraws the totals and one row per position under the add button. Removing a row also returns
 * fresh Holdings, so each change rebuilds the list from what the view model hands back instead of
 * patching it in place.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FormTextInputBinding
import com.talsarex.stockmarket.ticker.R
import kotlinx.coroutines.launch

/**
 * Adds positions (shares bought at a price) to the quote in [QUOTE_SYMBOL], lists them with their
 * totals and removes one on request.
 */
class AddPositionActivity : AddPositionActivityBase<FormTextInputBinding>() {

  companion object {
    const val QUOTE_SYMBOL = "QUOTE_SYMBOL"
  }

  override val binding: FormTextInputBinding by lazy(LazyThreadSafetyMode.NONE) { FormTextInputBinding.inflate(layoutInflater) }
  private val viewModel: AddPositionViewModel by viewModels()
  private lateinit var symbol: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    symbol = intent.getStringExtra(QUOTE_SYMBOL) ?: ""
    binding.toolbar.setNavigationOnClickListener { finish() }
    binding.toolbar.title = getString(R.string.add_position)
    binding.titleText.text = symbol
    binding.descriptionText.text = viewModel.quote(symbol)?.name
    binding.firstInputLayout.hint = getString(R.string.shares)
    binding.secondInputLayout.hint = getString(R.string.price)
    binding.button.setText(R.string.add)
    binding.button.setOnClickListener { addPosition() }
    lifecycleScope.launch { show(viewModel.holdings(symbol)) }
  }

  private fun addPosition() {
    val shares = binding.firstInput.text
    val price = binding.secondInput.text
    // Shares must be above zero, while a price of zero passes. These checks mirror addPosition, so
    // when either field shows an error, nothing is stored.
    binding.firstInputLayout.error =
      if (parseAmount(shares)?.takeIf { it > 0f } == null) getString(R.string.invalid_number) else null
    binding.secondInputLayout.error = if (parseAmount(price) == null) getString(R.string.invalid_number) else null
    lifecycleScope.launch {
      // A null result means a field was invalid, so the typed text is kept for the user to
      // correct.
      val holdings = viewModel.addPosition(symbol, shares, price) ?: return@launch
      binding.firstInput.text = null
      binding.secondInput.text = null
      show(holdings)
    }
  }

  private fun show(holdings: Holdings) {
    binding.leftLabel.text = getString(R.string.total_shares, holdings.totalShares)
    binding.rightLabel.text = getString(R.string.total_cost, holdings.totalCost)
    // The rows follow the button in the form.
    val form = binding.formLayout
    // Removes the rows added by an earlier call, counting from just after the button to the end.
    // For example, with the button at index 5 of 8 children, 2 views go from index 6. With no rows
    // yet the count is zero and nothing is removed.
    form.removeViews(form.indexOfChild(binding.button) + 1, form.childCount - form.indexOfChild(binding.button) - 1)
    holdings.positions.forEach { holding ->
      val row = LinearLayout(this)
      row.addView(TextView(this).apply {
        text = getString(R.string.position_row, holding.shares, holding.price)
      }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
      row.addView(Button(this).apply {
        setText(R.string.remove)
        // Each button captures its own HoldingRow, so the removal targets that position, and the
        // result redraws the whole list.
        setOnClickListener { lifecycleScope.launch { show(viewModel.removePosition(holding)) } }
      })
      form.addView(row)
    }
  }
}
