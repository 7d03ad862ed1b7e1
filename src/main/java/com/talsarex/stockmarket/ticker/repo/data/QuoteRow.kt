/*
 * Room table holding one row per symbol, since symbol is the primary key, with a quote's latest
 * figures. Fields down to previousClose are non-null; each later field is nullable, so a row saved
 * before its column existed reads back as null.
 */
package com.talsarex.stockmarket.ticker.repo.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class QuoteRow(
  @PrimaryKey val symbol: String,
  val name: String,
  @ColumnInfo(name = "last_trade_price") val lastTradePrice: Float,
  @ColumnInfo(name = "change_percent") val changeInPercent: Float,
  val change: Float,
  @ColumnInfo(name = "exchange") val stockExchange: String,
  val currency: String,
  @ColumnInfo(name = "is_post_market") val isPostMarket: Boolean,
  @ColumnInfo(name = "annual_dividend_rate") val annualDividendRate: Float,
  @ColumnInfo(name = "annual_dividend_yield") val annualDividendYield: Float,
  val dayHigh: Float?,
  val dayLow: Float?,
  val previousClose: Float,
  val open: Float?,
  val regularMarketVolume: Float?,
  val peRatio: Float?,
  val fiftyTwoWeekLowChange: Float?,
  val fiftyTwoWeekLowChangePercent: Float?,
  val fiftyTwoWeekHighChange: Float?,
  val fiftyTwoWeekHighChangePercent: Float?,
  val fiftyTwoWeekLow: Float?,
  val fiftyTwoWeekHigh: Float?,
  val dividendDate: Float?,
  val earningsDate: Float?,
  val marketCap: Float?,
  val isTradeable: Boolean?,
  val isTriggerable: Boolean?,
  val marketState: String?
)
