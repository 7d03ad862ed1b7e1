/*
 * Checks that DbViewerViewModel.page() renders, as one HTML string, the rows stored through the
 * quote DAO and the work queued in WorkManager. The test schedules one update, upserts a quote
 * with a holding and its properties, builds the page, and then matches fragments of markup in it.
 */
package com.talsarex.stockmarket.ticker.debug

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppPreferences
import app.inject.AppModule
import app.inject.TimeSource
import com.talsarex.stockmarket.ticker.model.AlarmScheduler
import com.talsarex.stockmarket.ticker.repo.data.HoldingRow
import com.talsarex.stockmarket.ticker.repo.data.PropertiesRow
import com.talsarex.stockmarket.ticker.repo.data.QuoteRow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbViewerViewModelTest {

  @Test
  fun pageListsTheStoredQuoteHoldingPropertiesAndScheduledWork() = runBlocking {
    val application: Application = ApplicationProvider.getApplicationContext()
    // Sets up the synchronous test WorkManager that getInstance then returns, so AlarmScheduler
    // enqueues into it.
    WorkManagerTestInitHelper.initializeTestWorkManager(application)
    val workManager = WorkManager.getInstance(application)
    val preferences = application.getSharedPreferences("test", 0)
    // Scheduling one update leaves one queued item, which the page must report as "Scheduled work
    // (1)" with state ENQUEUED.
    AlarmScheduler(AppPreferences(preferences, TimeSource.DefaultTimeSource), TimeSource.DefaultTimeSource, workManager)
      .scheduleUpdate(60_000)
    val db = AppModule().provideQuotesDatabase(application)
    val dao = db.quoteDao()
    // The ampersand in the name checks that the page escapes it as &amp;.
    dao.upsertQuoteAndHolding(QuoteRow("ABC", "Abc & Co", 12.5f, 1.5f, 0.2f, "NMS", "USD", false,
        0f, 0f, null, null, 12.3f, null, null, null, null, null, null, null, null, null, null, null,
        null, true, false, "REGULAR"), listOf(HoldingRow(quoteSymbol = "ABC", shares = 3f, price = 9.5f)))
    dao.upsertProperties(PropertiesRow(quoteSymbol = "ABC", notes = "long term", alertAbove = 20f, alertBelow = 5f))

    val page = DbViewerViewModel(application, dao, workManager).page()
    // The page is already a built string, so both databases can be closed before it is searched.
    db.close()
    WorkManagerTestInitHelper.closeWorkDatabase()

    // Floats print as Kotlin prints them, so 3f shows as 3.0 and 20f as 20.0. Each fragment is
    // also the failure message, which names the one not found.
    listOf("<td>ABC</td><td>Abc &amp; Co</td><td>12.5</td>", "<td>ABC</td><td>3.0</td><td>9.5</td>",
        "<td>long term</td><td>20.0</td><td>5.0</td>", "Scheduled work (1)", "<td>ENQUEUED</td>")
      .forEach { assertTrue(it, it in page) }
  }
}
