/*
 * Hosts the app's bottom-navigation shell and swaps one child fragment at a time in a single
 * container. On creation it starts a remote config fetch, saves whether the installer looks like
 * the "samsung" store, preloads an interstitial ad, and adds the home fragment unless the fragment
 * manager restored one. Each tab press finds the fragment by its class-name tag or builds a new
 * one, logs an analytics event, and may request a review once. Each press also counts toward an
 * interstitial, which shows only once a remote-config time threshold and a press-count threshold
 * are both passed. The ad callbacks reset those counters and start the next load. Requests posted
 * by the view model as LiveData flags are observed, and each is acknowledged after handling so it
 * is not replayed.
 */
package com.talsarex.stockmarket.ticker.home

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.material.elevation.SurfaceColors
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.talsarex.stockmarket.ticker.StocksApp
import com.talsarex.stockmarket.ticker.news.NewsFeedFragment
import com.talsarex.stockmarket.ticker.portfolio.search.SearchFragment
import com.talsarex.stockmarket.ticker.settings.SettingsFragment
import app.analytics.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BottomNavBinding
import logging.Logger
import summary.CacheStore
import provider.GithubRepository
import provider.NewsFeedRepository
import app.resources.Group7F13Ids
import app.resources.Group7F16Ids
import app.resources.ViewIds
import app.inject.SnackbarHelper
import app.di.hasNotificationPermission
import app.di.showAlertDialog
import app.injection.SettingsRepository
import app.injection.WidgetsFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<BottomNavBinding>() {

    override val className: String = "MainActivity"
    /**
     * NONE mode skips locking, so the binding must only be created and read from the main thread.
     */
    override val binding: BottomNavBinding by lazy(LazyThreadSafetyMode.NONE) {
        BottomNavBinding.inflate(layoutInflater)
    }

    val logTag = "Stocks"
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val viewModel: DetailsBinding by viewModels()

    private var interstitialAd: InterstitialAd? = null
    private var adsEnabled = true
    /**
     * Counts tab selections since the last ad showed or was dismissed, and is compared against the
     * remote "thresholdTabPressTimes" value.
     */
    private var tabPressCount: Long = 0
    /**
     * Starts at construction, so the first ad also has to wait the full remote time threshold
     * after the activity is created.
     */
    private var lastAdShownTime = System.currentTimeMillis()

    @Inject lateinit var widgetDataProvider: SettingsRepository
    @Inject lateinit var notificationsHandler: CacheStore
    @Inject lateinit var githubRepository: GithubRepository
    @Inject lateinit var newsFeedRepository: NewsFeedRepository
    @Inject lateinit var appReviewManager: MainNavigator

    private var currentFragment: ChildFragment? = null
    /**
     * Limits the review request to once per activity instance, and is carried across recreation
     * under the "DIALOG_SHOWN" key.
     */
    private var dialogShown = false
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Cached values are refetched at most once every five hours, which is 18000 seconds.
            minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(5)
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // These defaults are what getLong returns in onTabSelected until a fetch has been
        // activated.
        remoteConfig.setDefaultsAsync(Group7F16Ids.remoteConfigDefaults)
        // Binding the listener to this activity drops the callback once the activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                onConfigFetched(task)
            }


        // The preferences file and the key share one name, and the result is stored as the string
        // "true" or "false" rather than as a boolean.
        val storeInfo = getSharedPreferences("isAppDownloadedFromSamsungStore", Context.MODE_PRIVATE)
        val editor =  storeInfo.edit()
        // getInstallSourceInfo exists only from API 30, so older devices take the deprecated
        // installer-name path.
        val isSamsung: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            isInstalledFromSamsung()
        else isInstalledFromSamsungLegacy()
        if(isSamsung) editor.putString("isAppDownloadedFromSamsungStore", "true")
        else editor.putString("isAppDownloadedFromSamsungStore", "false")
        editor.apply()

        //Ads initialization follows
        MobileAds.initialize(this) { ignoreAdInitResult(it) }
        if (adsEnabled) {
            StocksApp()
            // Preload the interstitial ad
            loadInterstitialAd()
        }
        
        // Lay out behind the system bars and color the navigation bar like the surface
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // These flags let the content draw behind the status and navigation bars, so the
                // layouts have to handle the insets themselves.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        
        if (savedInstanceState != null) {
            dialogShown = savedInstanceState.getBoolean("DIALOG_SHOWN", false)
        }

        binding.bottomNavigation.setOnItemSelectedListener(::onTabSelected)
        binding.bottomNavigation.setOnItemReselectedListener(::onTabReselected)

        // On recreation the fragment manager restores the container's fragment by itself, so
        // adding HomeFragment again would stack a second copy. The class-name tag matches
        // fragmentClassNames, which lets onTabSelected find it.
        currentFragment = if (savedInstanceState == null) {
            val newFragment = HomeFragment()
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, newFragment, HomeFragment::class.java.name)
                .commit()
            newFragment
        } else {
            supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as ChildFragment
        }

        // Shows the dialog on first launch only, because the flag lives in appPreferences rather
        // than in the instance state.
        if (!appPreferences().isDialogShown()) {
            showDialogAndMarkShown()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // registerForActivityResult has to run during onCreate, before the activity is
            // started, so the launcher is registered here even if it is never launched.
            requestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    onNotificationPermissionResult(isGranted)
                }
            viewModel.notificationPermissionRequest().observe(this) { requested ->
                if (requested == true) {
                    requestPermissionLauncher.launch(POST_NOTIFICATIONS)
                    // Clearing the flag keeps a re-delivered LiveData value from launching the
                    // permission prompt again after recreation.
                    viewModel.onNotificationPermissionRequestHandled()
                }
            }
        }

        // On API 33 and later this asks again when notifications are enabled in preferences but
        // the runtime permission is missing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            appPreferences().isNotificationsEnabled() && !hasNotificationPermission) {
            requestPermissionLauncher.launch(POST_NOTIFICATIONS)
        }

        viewModel.dialogRequest().observe(this) { requested ->
            if (requested == true) {
                showDialogAndMarkShown()
                viewModel.onDialogRequestHandled()
            }
        }

        viewModel.actionRequest().observe(this) {
            if (it == true) {
                doNothing()
                viewModel.onActionRequestHandled()
            }
        }

        viewModel.navItemSelection().observe(this) { navItemId ->
            if (navItemId != null) {
                // Setting selectedItemId fires onTabSelected just as a user tap would, so ads,
                // analytics and the review check all run.
                selectNavItem(navItemId)
                viewModel.onNavItemSelectionHandled()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the whole task to the background instead of finishing, so the activity and
        // its fragments stay alive. Every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on each resume because widgets can be added while the app is in the
        // background, and the Widgets tab stays disabled while none exist.
        binding.bottomNavigation.menu.findItem(ViewIds.navWidgets).isEnabled = widgetDataProvider.hasWidgets()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is written before super so it is part of the saved state.
        outState.putBoolean("DIALOG_SHOWN", dialogShown)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returning false tells the navigation view not to mark the item as selected.
     */
    private fun onTabSelected(item: MenuItem): Boolean {

        // interstitial ads sequence
        val thresholdTime: Long = Firebase.remoteConfig.getLong("thresholdTimeForInterstitial")
        val thresholdTabPressTimes: Long = Firebase.remoteConfig.getLong("thresholdTabPressTimes")
        val currentTime = System.currentTimeMillis()
        tabPressCount++
        if (lastAdShownTime + thresholdTime < currentTime && tabPressCount >= thresholdTabPressTimes)
            showInterstitialAd()

        // An existing fragment is reused as is; a new one replaces the current fragment
        val newFragment: Fragment = with(item.itemId) {
            // The elvis binds looser than .also, so the transaction below runs only for a newly
            // built fragment. A fragment found by its tag is used as it is, with no transaction.
            supportFragmentManager.findFragmentByTag(fragmentClassNames[this]) ?:
            when (this) {
                ViewIds.navHome -> HomeFragment()
                ViewIds.navSearch -> SearchFragment()
                ViewIds.navWidgets -> WidgetsFragment()
                ViewIds.navNews -> NewsFeedFragment()
                ViewIds.navSettings -> SettingsFragment()
                else -> {
                    // Every menu item id must appear both here and in fragmentClassNames, or a tap
                    // throws and crashes the activity.
                    throw IllegalStateException("Unknown bottom nav itemId: $this - ${item.title}")
                }
            }.also { createdFragment ->
                if (createdFragment == currentFragment) {
                    return false
                }

                supportFragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, createdFragment, createdFragment.javaClass.name)
                    .commit()
            }
        }

        // The cast requires every tab fragment to implement ChildFragment.
        currentFragment = newFragment as ChildFragment
        analyticsTracker().logEvent(AnalyticsEvent("BottomNavClick").param("NavItem", item.title.toString()))

        // Requested at most once per activity instance, and only while the preferences say no
        // review has been done.
        if (!dialogShown && !appPreferences().isReviewDone()) {
            appReviewManager.requestReview(this)
            dialogShown = true
        }
        return true
    }

    private fun onTabReselected(item: MenuItem) {
        (supportFragmentManager.findFragmentByTag(fragmentClassNames[item.itemId]) as? ChildFragment)
            ?.scrollToTop()
    }

    private fun ignoreAdInitResult(status: InitializationStatus) {
        // Do Nothing
    }

    /**
     * Loads the interstitial ad unless one is already loaded.
     *
     * */
    fun loadInterstitialAd() {
        // Keeps a loaded but unshown ad from being replaced by a new request.
        if (interstitialAd != null) return
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.tag(logTag).debug(adError.toString())
                    interstitialAd = null
                    // A failed load is retried at once from inside the callback.
                    loadInterstitialAd()
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Logger.tag(logTag).debug("Ad was loaded.")
                    interstitialAd = ad
                    interstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                Logger.tag(logTag).debug("Ad was clicked.")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                Logger.tag(logTag).debug("Ad dismissed fullscreen content.")

                                //reset values and sequence
                                tabPressCount = 0
                                lastAdShownTime = System.currentTimeMillis()

                                interstitialAd = null
                                //load ad again
                                loadInterstitialAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Logger.tag(logTag).error("Ad failed to show fullscreen content.")
                                interstitialAd = null
                                loadInterstitialAd()
                            }

                            override fun onAdImpression() {
                                Logger.tag(logTag).debug("Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Logger.tag(logTag).debug("Ad showed fullscreen content.")

                                //reset values and sequence
                                tabPressCount = 0
                                lastAdShownTime = System.currentTimeMillis()

                                // A shown ad cannot be reused, so the reference is dropped and the
                                // next one is requested right away.
                                interstitialAd = null
                                loadInterstitialAd()
                            }
                        }
                }
            })
    }

    /**
     * Shows the interstitial ad
     *
     * */
    fun showInterstitialAd() {
        if(!adsEnabled) return
        // The counters are not reset here; the full-screen callbacks set on load do that.
        if (interstitialAd != null) interstitialAd?.show(this)
        else {
            // Without a ready ad the press count keeps its value, so the next qualifying press
            // tries again.
            Logger.tag(logTag).debug("The interstitial ad wasn't ready yet.")
            interstitialAd = null
            loadInterstitialAd()
        }
    }

    private fun onConfigFetched(task: Task<Boolean>) {
        if (task.isSuccessful) {
            // The result is true when newly fetched values were activated and false when the
            // active values were already current.
            val updated = task.result
            Logger.tag(logTag).debug("Config params updated: $updated")
        } else { Logger.tag(logTag).debug("Config params failed to update") }
    }

    private fun showDialogAndMarkShown() {
        val title = getString(Group7F13Ids.dialogTitle)
        val message = getString(Group7F13Ids.dialogMessage)
        showAlertDialog(title, message)
        // Marked as shown right after display, whatever the user then does with the dialog.
        appPreferences().setDialogShown(true)
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        // A granted permission enables notifications through notificationsHandler, while a denial
        // only shows a snackbar.
        if (isGranted) notificationsHandler.enableNotifications()
        else SnackbarHelper.showActivitySnackbarRes(this, Group7F13Ids.notificationPermissionDenied)
    }

    private fun doNothing() {
        // Do nothing and finish the action
    }

    companion object {
        /**
         * Maps nav item ids to fragment tags. The tags are the same class names used in the add
         * and replace transactions, so the lookups by tag match.
         */
        private val fragmentClassNames = mapOf(
            ViewIds.navHome to HomeFragment::class.java.name,
            ViewIds.navWidgets to WidgetsFragment::class.java.name,
            ViewIds.navSearch to SearchFragment::class.java.name,
            ViewIds.navSettings to SettingsFragment::class.java.name,
            ViewIds.navNews to NewsFeedFragment::class.java.name
        )
    }

    private fun selectNavItem(navItemId: Int) {
        binding.bottomNavigation.selectedItemId = navItemId
    }

    fun isInstalledFromSamsung(): Boolean {
        return try {
            // If the app's own package is not found, the NameNotFoundException is caught and the
            // method returns false.
            val installSourceInfo = packageManager.getInstallSourceInfo(packageName)

            val installerPackageName = installSourceInfo.initiatingPackageName
            var hasSamsungStore = false

            // With no initiating installer, the result becomes true if any installed package name
            // contains "samsungapps", which means that store is present on the device.
            if (installerPackageName == null) {
                val installedPackages: List<PackageInfo> =
                    packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)
                for (packageInfo in installedPackages) {
                    if (packageInfo.packageName.contains("samsungapps")) {
                        hasSamsungStore = true
                        //firebase analytics for installer
                        val analyticsBundle = Bundle()
                        analyticsBundle.putString("installer",installerPackageName)
                        firebaseAnalytics!!.logEvent("StocksPortfolio_installed_from_samsung", analyticsBundle)
                        // Stops scanning at the first match, so the event is logged once.
                        break
                    }
                }
            } else {
                // Check if the installer is a Samsung store
                if (installerPackageName.contains("samsung")) {
                    hasSamsungStore = true
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("installer",installerPackageName)
                    firebaseAnalytics!!.logEvent("StocksPortfolio_installed_from_samsung", analyticsBundle)
                }
            }

            // Log the installer package name for analytics
            if (installerPackageName != null) {
                val analyticsBundle = Bundle()
                analyticsBundle.putString("installer",installerPackageName)
                firebaseAnalytics!!.logEvent("StocksPortfolio_app_installer", analyticsBundle)
            }
            // The result comes from the branch that ran: the package scan when there is no
            // installer, or the name match otherwise.
            hasSamsungStore
        }
        catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Uses the same matching rules as isInstalledFromSamsung but reads the installer through the
     * deprecated getInstallerPackageName, for devices below API 30.
     */
    @Suppress("DEPRECATION")
    fun isInstalledFromSamsungLegacy(): Boolean {
        // Get installer package name
        val installerPackageName =
            packageManager.getInstallerPackageName(packageName)

        // Handle case where installer is unknown
        if (installerPackageName == null) {
            // Try to determine installation source using alternative method
            val installedPackages: List<PackageInfo> =
                packageManager.getInstalledPackages(
                    PackageManager.GET_ACTIVITIES)

            for (packageInfo in installedPackages) {
                // The first matching package returns true at once, so the installer-name event
                // below is not logged on this path.
                if (packageInfo.packageName.contains("samsungapps")) {
                    // firebase analytics for installer
                    val analyticsBundle = Bundle()
                    analyticsBundle.putString("installer",installerPackageName)
                    firebaseAnalytics!!.logEvent("StocksPortfolio_installed_from_samsung", analyticsBundle)
                    return true
                }
            }

            // If no samsung apps found, return false
            return false
        }

        // Check if the installer package name contains "samsung"
        val isFromSamsung = installerPackageName.contains("samsung")
        if (isFromSamsung) {
            val analyticsBundle = Bundle()
            analyticsBundle.putString("installer",installerPackageName)
            firebaseAnalytics!!.logEvent("StocksPortfolio_installed_from_samsung", analyticsBundle)
        }

        // Log the installer package name for analytics
        if (installerPackageName != null) {
            val analyticsBundle = Bundle()
            analyticsBundle.putString("installer",installerPackageName)
            firebaseAnalytics!!.logEvent("StocksPortfolio_app_installer", analyticsBundle)
        }

        // Reached only when an installer name is known, so the result depends purely on the
        // "samsung" substring match.
        return isFromSamsung
    }
}
