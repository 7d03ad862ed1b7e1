package com.talsarex.stockmarket.ticker.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import provider.NewsFeedRepository
import timber.log.Timber

/**
 * The news tab's feed: the trending quotes as one block (at most the six rows it has), then the
 * business news, newest first.
 */
class NewsFeedViewModel(private val newsFeedRepository: NewsFeedRepository) : ViewModel() {

    private val feed = MutableLiveData<FetchResult<List<FeedItem>>>()

    private var loading: Job? = null

    fun feed(): LiveData<FetchResult<List<FeedItem>>> = feed

    /**
     * Starts a load unless one is running; force (pull to refresh) starts a new one in its place.
     */
    fun load(force: Boolean = false) {
        if (!force && loading?.isActive == true) return
        loading?.cancel()
        loading = viewModelScope.launch {
            feed.value = try {
                // coroutineScope hands a failure of either request to the catch below.
                coroutineScope {
                    val quotes = async { newsFeedRepository.fetchTrendingQuotes() }
                    val articles = newsFeedRepository.fetchBusinessNews().map { FeedItem.Article(it) }
                    val trending = quotes.await().take(6)
                    FetchResult(true, if (trending.isEmpty()) articles else listOf(FeedItem.Quotes(trending)) + articles)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.w(e)
                FetchResult(false, emptyList())
            }
        }
    }
}
