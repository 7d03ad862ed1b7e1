/*
 * Room table of per-quote notes and price alerts, matched to a quote through
 * properties_quote_symbol.
 */
package com.talsarex.stockmarket.ticker.repo.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room generate one on insert.
 */
@Entity
data class PropertiesRow(
  @PrimaryKey(autoGenerate = true) val id: Long? = null,
  @ColumnInfo(name = "properties_quote_symbol") val quoteSymbol: String,
  val notes: String,
  @ColumnInfo(name = "alert_above") val alertAbove: Float,
  @ColumnInfo(name = "alert_below") val alertBelow: Float
)
