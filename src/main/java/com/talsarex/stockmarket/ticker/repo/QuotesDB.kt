/*
 * Room database over the quote, holding and properties tables, reached through its single
 * QuoteDao.
 */
package com.talsarex.stockmarket.ticker.repo

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow
import com.talsarex.stockmarket.ticker.repo.data.QuoteRow

/**
 * Schema export is off, so no schema file is written for this version.
 */
@Database(
    entities = [QuoteRow::class, HoldingRow::class, PropertiesRow::class],
    version = 6,
    exportSchema = false
)
abstract class QuotesDB : RoomDatabase() {
  abstract fun quoteDao(): QuoteDao
}
