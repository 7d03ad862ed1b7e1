/*
 * Declares the Room queries for quotes, their holdings and their per-symbol properties, all keyed
 * by the symbol string. The plain queries each work on one table. The default methods at the end
 * combine them in a transaction, so a replace or delete across tables either completes or fails as
 * a whole.
 */
package com.talsarex.stockmarket.ticker.repo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow
import com.talsarex.stockmarket.ticker.repo.data.QuoteRow
import com.talsarex.stockmarket.ticker.repo.data.QuoteWithHoldings

@Dao
interface QuoteDao {

  @Transaction
  @Query("SELECT * FROM QuoteRow")
  suspend fun getQuotesWithHoldings(): List<QuoteWithHoldings>

  @Transaction
  @Query("SELECT * FROM QuoteRow where symbol = :symbol")
  suspend fun getQuoteWithHoldings(symbol: String): QuoteWithHoldings?

  @JvmSuppressWildcards
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertQuote(quote: QuoteRow): Long

  @JvmSuppressWildcards
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertQuotes(quotes: List<QuoteRow>): LongArray

  @Query("DELETE FROM QuoteRow WHERE symbol = :symbol")
  suspend fun deleteQuoteById(symbol: String)

  /**
   * Uses the default strategy, not REPLACE, so each call adds a row, and the returned Long is the
   * new row's id.
   */
  @Insert
  suspend fun insertHolding(holding: HoldingRow): Long

  @JvmSuppressWildcards
  @Insert
  suspend fun insertHoldings(holdings: List<HoldingRow>): LongArray

  @Delete
  suspend fun deleteHolding(holding: HoldingRow)

  @Query("DELETE FROM HoldingRow WHERE quote_symbol = :symbol")
  suspend fun deleteHoldingsByQuoteId(symbol: String)

  @JvmSuppressWildcards
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertProperties(properties: PropertiesRow)

  @Query("DELETE FROM PropertiesRow WHERE properties_quote_symbol = :symbol")
  suspend fun deletePropertiesByQuoteId(symbol: String)

  /** Replaces all holdings of [symbol] with [holdings]. */
  @Transaction
  suspend fun upsertHoldings(symbol: String, holdings: List<HoldingRow>) {
    // Deletes first, then inserts, so an empty list leaves the symbol with no holdings.
    deleteHoldingsByQuoteId(symbol)
    insertHoldings(holdings)
  }

  /** Keeps one properties row per symbol: the id is generated, so REPLACE alone would add rows. */
  @Transaction
  suspend fun upsertProperties(properties: PropertiesRow) {
    deletePropertiesByQuoteId(properties.quoteSymbol)
    insertProperties(properties)
  }

  @Transaction
  suspend fun upsertQuoteAndHolding(quote: QuoteRow, holdings: List<HoldingRow>) {
    upsertQuote(quote)
    upsertHoldings(quote.symbol, holdings)
  }

  /** Removes the quote with its holdings and properties. */
  @Transaction
  suspend fun deleteQuoteAndHoldings(symbol: String) {
    // Each table is cleared by symbol, so holdings and properties are removed even when no quote
    // row exists.
    deleteQuoteById(symbol)
    deleteHoldingsByQuoteId(symbol)
    deletePropertiesByQuoteId(symbol)
  }
}
