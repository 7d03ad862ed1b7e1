package pa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import core.Properties

import javax.inject.Inject

/**
 * Base of the app's fragments: [binding]'s root is the fragment's view. [analytics] is injected
 * (BindingFragmentInjector).
 */
abstract class BindingFragment<T : ViewBinding> : Fragment() {

  abstract val binding: T

  @Inject lateinit var analytics: Properties

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root
}
