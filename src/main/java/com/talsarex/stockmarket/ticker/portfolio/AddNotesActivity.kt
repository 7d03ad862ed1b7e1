/*
 * Edits the free-text notes of one symbol. onCreate loads the stored text into the field and adds
 * a save action to the toolbar menu. save hands the field's text to NotesViewModel and either
 * closes the screen or flags the field.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.EditTextBinding
import com.talsarex.stockmarket.ticker.R
import kotlinx.coroutines.launch

/** Edits the notes of the quote in [QUOTE_SYMBOL]; the toolbar's save action stores them. */
class AddNotesActivity : AddNotesActivityBase<EditTextBinding>() {

  companion object {
    const val QUOTE_SYMBOL = "QUOTE_SYMBOL"
  }

  override val binding: EditTextBinding by lazy(LazyThreadSafetyMode.NONE) { EditTextBinding.inflate(layoutInflater) }
  private val viewModel: NotesViewModel by viewModels()
  private lateinit var symbol: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    symbol = intent.getStringExtra(QUOTE_SYMBOL) ?: ""
    binding.toolbar.setNavigationOnClickListener { finish() }
    binding.toolbar.title = getString(R.string.notes)
    // Falls back to the bare symbol when no quote is cached for it.
    binding.labelText.text = viewModel.quote(symbol)?.name ?: symbol
    binding.toolbar.menu.add(R.string.save).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
      .setOnMenuItemClickListener { save(); true }
    // Runs in a coroutine because reading notes suspends; a symbol with no stored notes gives an
    // empty field.
    lifecycleScope.launch { binding.editText.setText(viewModel.notes(symbol)) }
  }

  private fun save() {
    val notes = binding.editText.text
    lifecycleScope.launch {
      if (viewModel.saveNotes(symbol, notes)) {
        finish()
      } else {
        // saveNotes trims the text, so a field holding only spaces is refused the same as an empty
        // one.
        binding.editText.error = getString(R.string.empty_notes)
      }
    }
  }
}
