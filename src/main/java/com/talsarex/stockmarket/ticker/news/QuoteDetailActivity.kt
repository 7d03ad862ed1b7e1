/*
 * Shows one symbol's detail screen and drives QuoteDetailViewModel. onCreate wires the buttons,
 * menu items, range chips and lists, then observes each of the view model's LiveData before
 * calling load. Each part that loads lands in its own section: quote fields, chart, asset text,
 * news, positions, notes and the portfolio state. The view model keeps its data across a rotation
 * and ignores a repeated load, so a recreated screen only redraws. Adding, removing and sharing
 * all go through the view model, and each does nothing until a quote has loaded.
 */
package com.talsarex.stockmarket.ticker.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StockDetailBinding
import app.di.UrlLauncher
import app.di.formatCompactNumber
import app.di.formatFloat
import app.di.setTickerChange
import app.di.setTickerChangePercent
import app.inject.SnackbarHelper
import com.google.android.material.chip.Chip
import com.talsarex.stockmarket.ticker.R
import com.talsarex.stockmarket.ticker.model.HistoryProvider
import com.talsarex.stockmarket.ticker.network.data.NewsArticle
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.portfolio.AddAlertsActivity
import com.talsarex.stockmarket.ticker.portfolio.AddNotesActivity
import com.talsarex.stockmarket.ticker.portfolio.AddPositionActivity
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow

/**
 * The detail of the symbol in the "TICKER" extra: price tickers, stats, a chart whose chips pick
 * the range (a tap opens GraphActivity), asset details, positions, notes and news. The star or
 * the favourite chip adds the symbol to a portfolio or removes it; share sends the quote as text.
 */
class QuoteDetailActivity : Hilt_QuoteDetailActivity<StockDetailBinding>(), NewsFeedAdapter.Listener {

    override val binding: StockDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        StockDetailBinding.inflate(layoutInflater)
    }

    private val viewModel: QuoteDetailViewModel by viewModels()

    /**
     * This screen is the listener for taps in the news list.
     */
    private val newsAdapter = NewsFeedAdapter(this)

    private val holdingsAdapter = HoldingsAdapter()

    private lateinit var ticker: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra throws here; createIntent always sets it.
        ticker = intent.getStringExtra(TICKER)!!
        binding.titleText.text = ticker
        binding.backImage.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.backImage.setOnClickListener { finish() }
        // The share icon and the share chip both call share, and the star and the favourite chip
        // both call toggleFavourite.
        binding.shareImage.setImageResource(android.R.drawable.ic_menu_share)
        binding.shareImage.setOnClickListener { share() }
        binding.shareChip.setText(R.string.share)
        binding.shareChip.setOnClickListener { share() }
        binding.starImage.setOnClickListener { toggleFavourite() }
        binding.favoriteChip.setOnClickListener { toggleFavourite() }
        // Positions, alerts and notes are kept with the stored quote, so the toolbar offers their
        // screens while a portfolio holds the symbol.
        val editItems = listOf(R.string.add_position to AddPositionActivity::class.java,
            R.string.alerts to AddAlertsActivity::class.java, R.string.notes to AddNotesActivity::class.java)
            .map { (title, screen) ->
                binding.toolbar.menu.add(title).setOnMenuItemClickListener {
                    // All three screens get the symbol under AddPositionActivity's key.
                    startActivity(Intent(this, screen).putExtra(AddPositionActivity.QUOTE_SYMBOL, ticker))
                    true
                }
            }
        binding.overlayView.setOnClickListener {
            // The full chart opens on the range this screen shows.
            startActivity(GraphActivity.createIntent(this, ticker, viewModel.range))
        }
        binding.dayHighField.label = getString(R.string.field_day_high)
        binding.dayLowField.label = getString(R.string.field_day_low)
        binding.volumeField.label = getString(R.string.field_volume)
        binding.marketCapField.label = getString(R.string.field_market_cap)
        binding.peRatioField.label = getString(R.string.field_pe_ratio)
        binding.rangeGroup.isSingleSelection = true
        // There are five chips and no three-month one. The checked chip follows the view model's
        // range, which is DAY at first and is kept across a rotation.
        rangeChips().forEach { (chip, range) ->
            chip.setText(range.label)
            chip.isCheckable = true
            chip.isChecked = range == viewModel.range
            chip.setOnClickListener { loadRange(range) }
        }
        binding.newsList.layoutManager = LinearLayoutManager(this)
        binding.newsList.adapter = newsAdapter
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = holdingsAdapter

        viewModel.quote().observe(this) {
            if (it.wasSuccessful) {
                // A successful result always carries a quote, because the view model sets
                // wasSuccessful from the quote being non-null.
                showQuote(it.data!!)
            } else {
                binding.subtitleText.text = getString(R.string.unknown_symbol, ticker)
                // An unknown symbol hides the details; no other part loads for it.
                binding.detailsLayout.isVisible = false
                SnackbarHelper.showActivitySnackbar(this, getString(R.string.unknown_symbol, ticker), true)
            }
        }
        viewModel.history().observe(this) {
            binding.loadingBar.isVisible = false
            if (it.wasSuccessful) {
                // The same drawing as the full chart, so the colour rule matches on both screens.
                GraphActivity.showPoints(binding.lineChart, it.data)
            } else {
                SnackbarHelper.showActivitySnackbarRes(this, R.string.history_load_failed, true)
            }
        }
        viewModel.details().observe(this) { details ->
            val profile = details?.assetProfile
            // Missing fields drop out and the rest stand one per line. A failed details load
            // arrives as null, which gives empty text and hides the section.
            val text = listOfNotNull(profile?.sector, profile?.industry, profile?.longBusinessSummary,
                profile?.website, details?.financialData?.recommendationKey,
                details?.financialData?.targetMeanPrice?.fmt).joinToString("\n")
            binding.infoText.text = text
            binding.infoLayout.isVisible = text.isNotEmpty()
        }
        viewModel.news().observe(this) {
            // A failed news load also arrives as an empty list; child 1 is shown after any result.
            newsAdapter.setItems(it.data.map { article -> FeedItem.Article(article) })
            binding.flipper.displayedChild = 1
        }
        // Positions and notes hide their sections while empty.
        viewModel.holdings().observe(this) {
            holdingsAdapter.holdings = it
            binding.historyList.isVisible = it.isNotEmpty()
        }
        viewModel.notes().observe(this) {
            binding.footerText.text = it
            binding.footerLayout.isVisible = it.isNotEmpty()
        }
        viewModel.inPortfolio().observe(this) {
            // One flag drives the star, the chip text and whether the edit menu items show.
            binding.starImage.setImageResource(if (it) android.R.drawable.star_on else android.R.drawable.star_off)
            binding.favoriteChip.setText(if (it) R.string.remove_from_portfolio else R.string.add_to_portfolio)
            editItems.forEach { item -> item.isVisible = it }
        }
        // Called after all observers are set; a repeated call after a rotation does nothing in the
        // view model.
        viewModel.load(ticker)
    }

    /** Back from the screens that edit them, the positions and notes are read again. */
    override fun onRestart() {
        super.onRestart()
        // Only a symbol that was found shows positions and notes, so nothing is read again
        // otherwise.
        if (viewModel.quote().value?.wasSuccessful == true) viewModel.loadStored()
    }

    private fun rangeChips(): List<Pair<Chip, HistoryProvider.Range>> = listOf(
        binding.rangeChip to HistoryProvider.Range.DAY,
        binding.weekChip to HistoryProvider.Range.WEEK,
        binding.monthChip to HistoryProvider.Range.MONTH,
        binding.yearChip to HistoryProvider.Range.YEAR,
        binding.allChip to HistoryProvider.Range.ALL
    )

    private fun loadRange(range: HistoryProvider.Range) {
        // Checks only the picked chip and shows the bar until the history observer hides it. The
        // view model cancels an older load, so only the newest range reaches the chart.
        rangeChips().forEach { (chip, chipRange) -> chip.isChecked = chipRange == range }
        binding.loadingBar.isVisible = true
        viewModel.fetchHistory(range)
    }

    private fun showQuote(quote: Quote) {
        binding.titleText.text = quote.name
        // Empty parts drop out: symbol ABC, no exchange and currency USD give "ABC · USD".
        binding.subtitleText.text = listOf(quote.symbol, quote.exchange, quote.currency)
            .filter { it.isNotEmpty() }.joinToString(" · ")
        binding.priceTicker.text = quote.lastTradePrice.toFloat().formatFloat()
        binding.changeTicker.setTickerChange(quote.change.toFloat())
        binding.percentTicker.setTickerChangePercent(quote.changeInPercent.toFloat())
        binding.dayHighField.value = quote.dayHigh.format()
        binding.dayLowField.value = quote.dayLow.format()
        // Volume and market cap are cut to whole numbers before compact formatting; a missing
        // value shows a dash.
        binding.volumeField.value = quote.regularMarketVolume?.toLong()?.formatCompactNumber(this) ?: "–"
        binding.volumeTicker.isVisible = false
        binding.marketCapField.value = quote.marketCap?.toLong()?.formatCompactNumber(this) ?: "–"
        binding.peRatioField.value = quote.peRatio.format()
        // The four numbers fill the quote_stats string in this order: open, previous close,
        // 52-week low, 52-week high.
        binding.statsText.text = getString(R.string.quote_stats, quote.open.format(),
            quote.previousClose.format(), quote.fiftyTwoWeekLow.format(), quote.fiftyTwoWeekHigh.format())
    }

    /**
     * Any missing number shows as a dash.
     */
    private fun Double?.format(): String = this?.toFloat()?.formatFloat() ?: "–"

    private fun toggleFavourite() {
        // Nothing changes before a quote has loaded; after that, the observed flag picks add or
        // remove.
        if (viewModel.quote().value?.wasSuccessful != true) return
        if (viewModel.inPortfolio().value == true) viewModel.removeFromPortfolio() else viewModel.addToPortfolio()
    }

    private fun share() {
        // Without a loaded quote there is nothing to share.
        val text = viewModel.shareText() ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun openArticle(article: NewsArticle) {
        UrlLauncher.openUrl(this, article.url)
    }

    override fun openQuote(quote: Quote) {
        // A tapped quote opens a new detail screen for its symbol.
        startActivity(createIntent(this, quote.symbol))
    }

    /** The positions: shares and the price paid, one line each. */
    private class HoldingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each new list redraws every row.
         */
        var holdings: List<HoldingRow> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = holdings.size

        /**
         * The root of the platform's simple_list_item_1 layout is a TextView, which
         * onBindViewHolder casts to.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // One line per position from the position string, with shares first and then the
            // price.
            val holding = holdings[position]
            (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.position,
                holding.shares.formatFloat(), holding.price.formatFloat())
        }
    }

    companion object {
        /**
         * onCreate reads the symbol under this key.
         */
        const val TICKER = "TICKER"

        fun createIntent(context: Context, symbol: String): Intent =
            Intent(context, QuoteDetailActivity::class.java).putExtra(TICKER, symbol)
    }
}
