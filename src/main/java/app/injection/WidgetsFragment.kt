package app.injection

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import app.binding.SpinnerBarBinding
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.home.ChildFragment
import com.talsarex.stockmarket.ticker.settings.SettingsDetailFragment

/**
 * The widgets tab: the placed widgets in the spinner and the chosen one's settings
 * (SettingsDetailFragment) in the container; with no widget placed, the empty view.
 */
class WidgetsFragment : HiltFragmentBase<SpinnerBarBinding>(), ChildFragment {

  override val binding: SpinnerBarBinding by lazy(LazyThreadSafetyMode.NONE) { SpinnerBarBinding.inflate(layoutInflater) }

  // Injected (FragmentInjector.injectRepository).
  lateinit var widgetDataProvider: SettingsRepository

  // On resume, as widgets may have been placed or removed while the app was away.
  override fun onResume() {
    super.onResume()
    val ids = widgetDataProvider.getAppWidgetIds()
    binding.emptyView.isVisible = ids.isEmpty()
    binding.spinner.isVisible = ids.isNotEmpty()
    if (ids.isEmpty()) {
      childFragmentManager.findFragmentById(binding.container.id)?.let {
        childFragmentManager.beginTransaction().remove(it).commit()
      }
      return
    }
    val names = ids.mapIndexed { index, id ->
      widgetDataProvider.dataForWidgetId(id).widgetName.ifEmpty { getString(R.string.widget_default_name, index + 1) }
    }
    binding.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
    binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, SettingsDetailFragment.newInstance(ids[position])).commit()
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
  }

  override fun scrollToTop() {
    (childFragmentManager.findFragmentById(binding.container.id) as? SettingsDetailFragment)?.binding?.scrollView?.smoothScrollTo(0, 0)
  }
}
