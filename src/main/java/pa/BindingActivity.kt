package pa

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import app.analytics.AnalyticsEvent
import app.di.AppPreferences

import com.google.firebase.analytics.FirebaseAnalytics
import com.talsarex.stockmarket.ticker.model.StocksProvider

import core.Properties

import javax.inject.Inject

/**
 * Base of the app's activities: shows [binding] as the content view and logs a screen view under
 * [className] on every resume. Its three members are injected (BindingActivityInjector).
 */
abstract class BindingActivity<T : ViewBinding> : AppCompatActivity() {

  abstract val binding: T

  open val className: String = javaClass.simpleName

  @Inject lateinit var properties: Properties
  @Inject lateinit var stocksProvider: StocksProvider
  @Inject lateinit var preferences: AppPreferences

  fun analyticsTracker(): Properties = properties

  fun appPreferences(): AppPreferences = preferences

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
  }

  override fun onResume() {
    super.onResume()
    analyticsTracker().logEvent(AnalyticsEvent(FirebaseAnalytics.Event.SCREEN_VIEW)
        .param(FirebaseAnalytics.Param.SCREEN_NAME, className))
  }
}
