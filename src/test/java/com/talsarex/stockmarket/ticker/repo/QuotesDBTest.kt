/*
 * Exercises QuotesDB as AppModule builds it: a quote with two holdings and a properties row is
 * stored, read, deleted and stored again, and a hand-written version 1 file is opened through the
 * migrations. Each test gets its own instance from provideQuotesDatabase and closes it at the end.
 */
package com.talsarex.stockmarket.ticker.repo

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.inject.AppModule
import androidx.test.core.app.ApplicationProvider
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow
import com.talsarex.stockmarket.ticker.repo.data.QuoteRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain application: the app's own start opens the current database before the test writes version 1.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuotesDBTest {

  private val context: Context = ApplicationProvider.getApplicationContext()

  /**
   * The full row both tests compare against; the migration test derives its expectation from it
   * with copy, so changing a field here changes both expectations.
   */
  private val quote = QuoteRow("ABC", "Abc Corp", 10.5f, 1.5f, 0.15f, "NMS", "USD", false, 0.2f,
      0.02f, 10.75f, 9.5f, 10.25f, null, 1000f, null, null, null, null, null, 8f, 12f, null, null,
      null, true, null, "REGULAR")

  /**
   * Built through the app's own module, so the file name and the migrations are the app's.
   */
  private fun provideQuotesDatabase(): QuotesDB = AppModule().provideQuotesDatabase(context)

  @Test
  fun storesReadsAndDeletesQuoteWithHoldingsAndProperties() = runBlocking {
    val db = provideQuotesDatabase()
    val dao = db.quoteDao()
    // Two holdings for one symbol are stored together with the quote in one call, and both must
    // come back in insertion order.
    dao.upsertQuoteAndHolding(quote, listOf(HoldingRow(quoteSymbol = "ABC", shares = 2f, price = 8f),
        HoldingRow(quoteSymbol = "ABC", shares = 3f, price = 9.5f)))
    dao.upsertProperties(PropertiesRow(quoteSymbol = "ABC", notes = "watch", alertAbove = 12f, alertBelow = 8f))

    // single() also checks that the upsert left exactly one quote.
    val stored = dao.getQuotesWithHoldings().single()
    assertEquals(quote, stored.quote)
    // The holdings are compared as (shares, price) pairs, so their generated ids do not matter.
    assertEquals(listOf(2f to 8f, 3f to 9.5f), stored.holdings.map { it.shares to it.price })
    assertEquals("watch", stored.properties?.notes)

    // Deleting by symbol must leave no quote behind, so the list becomes empty.
    dao.deleteQuoteAndHoldings("ABC")
    assertTrue(dao.getQuotesWithHoldings().isEmpty())
    // Stored again alone, the quote finds none of its old holdings or properties.
    dao.upsertQuote(quote)
    val again = dao.getQuoteWithHoldings("ABC")!!
    assertTrue(again.holdings.isEmpty())
    assertNull(again.properties)
    db.close()
  }

  @Test
  fun opensVersion1DatabaseThroughMigrations() = runBlocking {
    // The old schema is written to the file the database uses, before anything opens it.
    val file = context.getDatabasePath("quotes-db")
    // The databases folder may not exist yet, and openOrCreateDatabase needs its parent directory.
    file.parentFile!!.mkdirs()
    SQLiteDatabase.openOrCreateDatabase(file, null).apply {
      // The version 1 schema has eleven quote columns and no properties table, so every later
      // column and table must come from migrations.
      execSQL("CREATE TABLE `QuoteRow` (`symbol` TEXT NOT NULL, `name` TEXT NOT NULL, `last_trade_price` REAL NOT NULL, `change_percent` REAL NOT NULL, `change` REAL NOT NULL, `exchange` TEXT NOT NULL, `currency` TEXT NOT NULL, `is_post_market` INTEGER NOT NULL, `annual_dividend_rate` REAL NOT NULL, `annual_dividend_yield` REAL NOT NULL, `previousClose` REAL NOT NULL, PRIMARY KEY(`symbol`))")
      execSQL("CREATE TABLE `HoldingRow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `quote_symbol` TEXT NOT NULL, `shares` REAL NOT NULL, `price` REAL NOT NULL)")
      // Positional values in column order; is_post_market is stored as the integer 1.
      execSQL("INSERT INTO QuoteRow VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
          arrayOf("ABC", "Abc Corp", 10.5, 1.5, 0.15, "NMS", "USD", 1, 0.2, 0.02, 10.25))
      execSQL("INSERT INTO HoldingRow (quote_symbol, shares, price) VALUES (?, ?, ?)", arrayOf("ABC", 2, 8))
      // Setting version writes user_version, which tells the database library which migrations to
      // run starting from version 1.
      version = 1
      close()
    }

    val db = provideQuotesDatabase()
    val stored = db.quoteDao().getQuoteWithHoldings("ABC")!!
    // The migrated row keeps the old values, reads is_post_market 1 as true, and returns null for
    // every field named in copy.
    assertEquals(quote.copy(isPostMarket = true, dayHigh = null, dayLow = null, regularMarketVolume = null,
        fiftyTwoWeekLow = null, fiftyTwoWeekHigh = null, isTradeable = null, marketState = null), stored.quote)
    // The only old holding keeps its AUTOINCREMENT id of 1 through the migration.
    assertEquals(listOf(HoldingRow(1, "ABC", 2f, 8f)), stored.holdings)
    // No properties row existed in version 1, so none is found.
    assertNull(stored.properties)
    db.close()
  }
}
