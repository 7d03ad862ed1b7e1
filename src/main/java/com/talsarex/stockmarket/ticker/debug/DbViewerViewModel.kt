/*
 * Builds the database viewer's HTML page in one suspend call. page reads the stored quotes, each
 * with its holdings and properties, through QuoteDao and asks WorkManager for pending work. It
 * then writes four titled tables through the table extension, which escapes every cell.
 */
package com.talsarex.stockmarket.ticker.debug

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.talsarex.stockmarket.ticker.repo.QuoteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.util.Date

/**
 * The database viewer's page: the stored quotes, holdings and properties and the scheduled work,
 * as HTML tables.
 */
class DbViewerViewModel(
  application: Application,
  private val quoteDao: QuoteDao,
  private val workManager: WorkManager
) : AndroidViewModel(application) {

  suspend fun page(): String {
    val stored = quoteDao.getQuotesWithHoldings()
    // get() blocks until WorkManager answers, so it runs on the IO dispatcher instead of the
    // caller's thread.
    val work = withContext(Dispatchers.IO) {
      // Only enqueued, running and blocked work is listed; succeeded, failed and cancelled work is
      // left out.
      workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING,
        WorkInfo.State.BLOCKED)).get()
    }
    val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
    return StringBuilder("<html><body>")
      .table("Quotes", listOf("Symbol", "Name", "Price", "Change %"),
        stored.map { listOf(it.quote.symbol, it.quote.name, it.quote.lastTradePrice, it.quote.changeInPercent) })
      .table("Holdings", listOf("Id", "Symbol", "Shares", "Price"),
        stored.flatMap { it.holdings }.map { listOf(it.id, it.quoteSymbol, it.shares, it.price) })
      .table("Properties", listOf("Symbol", "Notes", "Alert above", "Alert below"),
        stored.mapNotNull { it.properties }.map { listOf(it.quoteSymbol, it.notes, it.alertAbove, it.alertBelow) })
      .table("Scheduled work", listOf("Tags", "State", "Next run"),
        work.map { listOf(it.tags.joinToString(), it.state, format.format(Date(it.nextScheduleTimeMillis))) })
      .append("</body></html>")
      .toString()
  }

  private fun StringBuilder.table(title: String, header: List<String>, rows: List<List<Any?>>) = apply {
    append("<h3>").append(title).append(" (").append(rows.size).append(")</h3><table border=\"1\"><tr>")
    header.forEach { append("<th>").append(it).append("</th>") }
    append("</tr>")
    rows.forEach { row ->
      append("<tr>")
      // Each cell is its value's toString, or an empty string for null. HTML characters are
      // escaped, so a note such as "a<b" shows as text. Titles and headers are appended as they
      // are.
      row.forEach { append("<td>").append(TextUtils.htmlEncode(it?.toString().orEmpty())).append("</td>") }
      append("</tr>")
    }
    append("</table>")
  }
}
