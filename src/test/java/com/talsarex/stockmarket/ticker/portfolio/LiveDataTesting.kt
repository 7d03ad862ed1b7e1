/*
 * Holds helpers shared by the portfolio and news tests. awaitValue observes a LiveData and idles
 * the main looper until a value passes the predicate. RemoteGraph builds StocksRemote and
 * NewsFeedRepository from one ComponentHolder, as the app does. Its services point at whatever
 * server the property names when it is constructed, so callers set that property first.
 */
package com.talsarex.stockmarket.ticker.portfolio

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import provider.ComponentHolder
import provider.InMemoryCookieJar
import provider.NewsFeedRepository
import provider.StocksRemote
import provider.UserAgentInterceptor
import provider.YahooHeaderInterceptor

/** Runs the main looper until the LiveData holds a value that [until] accepts, and returns it. */
fun <T> LiveData<T>.awaitValue(until: (T) -> Boolean = { true }): T {
  // found is kept apart from accepted because an accepted value of a nullable T may itself be
  // null.
  var accepted: T? = null
  var found = false
  val observer = Observer<T> { if (until(it)) { accepted = it; found = true } }
  // LiveData sends its current value to a new observer, so a value that is already there is
  // checked at once.
  observeForever(observer)
  val deadline = System.currentTimeMillis() + 10_000
  while (!found && System.currentTimeMillis() < deadline) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
  }
  // The observer is removed before failing or returning, so the LiveData is not left observed.
  removeObserver(observer)
  // $value is the LiveData's current value, shown to say what arrived instead.
  if (!found) fail("No accepted value; last: $value")
  // The cast keeps an accepted null for a nullable T; found has already proved that a value was
  // accepted.
  @Suppress("UNCHECKED_CAST")
  return accepted as T
}

/**
 * StocksRemote and NewsFeedRepository as AppComponent builds them, against the server that
 * ComponentHolder.SERVER_PROPERTY names.
 */
class RemoteGraph(context: Context, appPreferences: AppPreferences) {
  val remote: StocksRemote
  val news: NewsFeedRepository

  init {
    val holder = ComponentHolder()
    // The cookie-jar client serves the quote services, and the user-agent client serves the news
    // feed and trending services.
    val client = holder.okHttpClient(YahooHeaderInterceptor(appPreferences), InMemoryCookieJar())
    val agentClient = holder.userAgentOkHttpClient(UserAgentInterceptor(context))
    val gson = holder.gsonConverterFactory(holder.gson())
    remote = StocksRemote(holder.webPageService(context, client), holder.crumbService(context, client),
        holder.quoteService(context, client, gson), appPreferences, holder.assetDetailsService(context, client, gson),
        holder.cacheService(context, client, gson))
    news = NewsFeedRepository(CoroutineScope(Dispatchers.IO), holder.newsFeedService(context, agentClient),
        holder.rssIndexService(context, client), holder.trendingService(context, agentClient, gson),
        holder.mostActiveService(context, client), remote)
  }
}
