/*
 * Room query result: a quote, every holding whose quote_symbol equals its symbol, and its
 * properties row or null.
 */
package com.talsarex.stockmarket.ticker.repo.data

import androidx.room.Embedded
import androidx.room.Relation

data class QuoteWithHoldings(
  @Embedded val quote: QuoteRow,
  @Relation(parentColumn = "symbol", entityColumn = "quote_symbol")
  val holdings: List<HoldingRow>,
  @Relation(parentColumn = "symbol", entityColumn = "properties_quote_symbol")
  val properties: PropertiesRow?
)
