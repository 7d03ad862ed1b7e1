package com.talsarex.stockmarket.ticker.repo.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Version 1 had HoldingRow as it is now and QuoteRow with the columns symbol to previousClose that
// are NOT NULL in version 6. Later versions add only nullable QuoteRow columns, so ALTER TABLE
// leaves existing rows with NULL there, as version 6 allows.

/** Adds the per-quote notes and price alerts. */
val MIGRATION_1_2 = object : Migration(1, 2) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `PropertiesRow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `properties_quote_symbol` TEXT NOT NULL, `notes` TEXT NOT NULL, `alert_above` REAL NOT NULL, `alert_below` REAL NOT NULL)")
  }
}

/** Adds the day's range, open, volume and P/E ratio. */
val MIGRATION_2_3 = object : Migration(2, 3) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `dayHigh` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `dayLow` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `open` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `regularMarketVolume` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `peRatio` REAL")
  }
}

/** Adds the 52-week range and the changes against it. */
val MIGRATION_3_4 = object : Migration(3, 4) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `fiftyTwoWeekLowChange` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `fiftyTwoWeekLowChangePercent` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `fiftyTwoWeekHighChange` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `fiftyTwoWeekHighChangePercent` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `fiftyTwoWeekLow` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `fiftyTwoWeekHigh` REAL")
  }
}

/** Adds the dividend and earnings dates and the market cap. */
val MIGRATION_4_5 = object : Migration(4, 5) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `dividendDate` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `earningsDate` REAL")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `marketCap` REAL")
  }
}

/** Adds the trading flags and the market state. */
val MIGRATION_5_6 = object : Migration(5, 6) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `isTradeable` INTEGER")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `isTriggerable` INTEGER")
    db.execSQL("ALTER TABLE `QuoteRow` ADD COLUMN `marketState` TEXT")
  }
}
