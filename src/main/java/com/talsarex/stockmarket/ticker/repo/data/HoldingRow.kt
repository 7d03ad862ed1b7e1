/*
 * Room table of holdings: a share count and price, tied to a QuoteRow through the quote_symbol
 * column.
 */
package com.talsarex.stockmarket.ticker.repo.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HoldingRow(
  @PrimaryKey(autoGenerate = true) val id: Long? = null,
  @ColumnInfo(name = "quote_symbol") val quoteSymbol: String,
  val shares: Float,
  val price: Float
)
