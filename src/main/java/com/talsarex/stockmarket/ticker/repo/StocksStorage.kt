/*
 * Turns network Quote objects into QuoteRow rows and back, and passes holdings and properties
 * straight through to QuoteDao. Numbers are narrowed to Float when stored and widened to Double
 * when read, and the two dates come back as Long. Holdings and properties are reached through the
 * symbol's quote row.
 */
package com.talsarex.stockmarket.ticker.repo

import android.content.SharedPreferences
import com.google.gson.Gson
import com.talsarex.stockmarket.ticker.network.data.Quote
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow
import com.talsarex.stockmarket.ticker.repo.data.QuoteRow

/**
 * The stored quotes, holdings and properties (AppComponent id 21), kept in QuotesDB through
 * QuoteDao.
 */
class StocksStorage(
  private val preferences: SharedPreferences,
  private val gson: Gson,
  private val db: QuotesDB,
  private val quoteDao: QuoteDao
) {

  /** Stores the fetched quotes; their holdings and properties stay as they are. */
  suspend fun saveQuotes(quotes: List<Quote>) {
    // REPLACE applies to the quote rows alone; holdings and properties live in their own tables
    // and are left untouched.
    quoteDao.upsertQuotes(quotes.map { it.toQuoteRow() })
  }

  /**
   * Only the quote part of each QuoteWithHoldings is used.
   */
  suspend fun readQuotes(): List<Quote> = quoteDao.getQuotesWithHoldings().map { it.quote.toQuote() }

  /** Removes the quote with its holdings and properties. */
  suspend fun removeQuote(symbol: String) {
    quoteDao.deleteQuoteAndHoldings(symbol)
  }

  /**
   * Found through the quote row, so a symbol without a stored quote gives an empty list even if
   * holding rows exist for it.
   */
  suspend fun readHoldings(symbol: String): List<HoldingRow> =
    quoteDao.getQuoteWithHoldings(symbol)?.holdings.orEmpty()

  /** Returns the holding with its generated id. */
  suspend fun addHolding(holding: HoldingRow): HoldingRow =
    holding.copy(id = quoteDao.insertHolding(holding))

  suspend fun removeHolding(holding: HoldingRow) {
    quoteDao.deleteHolding(holding)
  }

  /**
   * Also read through the quote row, so the result is null when the symbol has no stored quote.
   */
  suspend fun readProperties(symbol: String): PropertiesRow? =
    quoteDao.getQuoteWithHoldings(symbol)?.properties

  /** Notes and alert levels: one row per symbol. */
  suspend fun saveProperties(properties: PropertiesRow) {
    quoteDao.upsertProperties(properties)
  }

  /**
   * The arguments are positional, so adding a field to QuoteRow shifts every later one, and both
   * mappers must change with it.
   */
  private fun Quote.toQuoteRow() = QuoteRow(symbol, name, lastTradePrice.toFloat(),
    changeInPercent.toFloat(), change.toFloat(), exchange, currency, isPostMarket,
    annualDividendRate.toFloat(), annualDividendYield.toFloat(), dayHigh?.toFloat(),
    dayLow?.toFloat(), previousClose.toFloat(), open?.toFloat(), regularMarketVolume?.toFloat(),
    peRatio?.toFloat(), fiftyTwoWeekLowChange?.toFloat(), fiftyTwoWeekLowChangePercent?.toFloat(),
    fiftyTwoWeekHighChange?.toFloat(), fiftyTwoWeekHighChangePercent?.toFloat(),
    fiftyTwoWeekLow?.toFloat(), fiftyTwoWeekHigh?.toFloat(), dividendDate?.toFloat(),
    earningsDate?.toFloat(), marketCap?.toFloat(), isTradeable, isTriggerable, marketState)

  /**
   * Dates come back as Long and every other number as Double.
   */
  private fun QuoteRow.toQuote() = Quote(symbol, name, lastTradePrice.toDouble(),
    changeInPercent.toDouble(), change.toDouble(), stockExchange, currency,
    annualDividendRate.toDouble(), annualDividendYield.toDouble(), dayHigh?.toDouble(),
    dayLow?.toDouble(), previousClose.toDouble(), open?.toDouble(),
    regularMarketVolume?.toDouble(), peRatio?.toDouble(), fiftyTwoWeekLowChange?.toDouble(),
    fiftyTwoWeekLowChangePercent?.toDouble(), fiftyTwoWeekHighChange?.toDouble(),
    fiftyTwoWeekHighChangePercent?.toDouble(), fiftyTwoWeekLow?.toDouble(),
    fiftyTwoWeekHigh?.toDouble(), dividendDate?.toLong(), earningsDate?.toLong(),
    marketCap?.toDouble(), isTradeable, isTriggerable, marketState)
}
