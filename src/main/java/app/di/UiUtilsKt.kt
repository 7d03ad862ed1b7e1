/*
 * Extension functions for formatting times, numbers and price changes for display, plus small
 * Android helpers for the keyboard, the action bar, permissions, connectivity and dialogs. Each
 * function is standalone and shares no state, reading only the receiver's Context, theme or system
 * services and the default Locale. Number and date formatters are created anew on each call rather
 * than cached.
 */
package app.di

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.inject.TimeSource
import com.talsarex.stockmarket.ticker.R
import com.robinhood.ticker.TickerView
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.format.TextStyle

/*
  Platform specific utility functions
*/

// region Java Date/Time Formatting

fun ZonedDateTime.formatDateLabel(): String {
    // Only the day of the week of this and of the current zoned time is compared; on a mismatch
    // the time is followed by the short day name in the default locale.
    val value = dayOfWeek.value
    // If the value matches the current one, we only display time
    return if (TimeSource.DefaultTimeSource.nowZonedDateTime().dayOfWeek.value == value)
        ICallback.timeFormatter().format(this)
    else {
        val date = DayOfWeek.from(this).getDisplayName(TextStyle.SHORT, Locale.getDefault())
        ICallback.timeFormatter().format(this) + " $date"
    }
}

// endregion


// region Android specific UI

fun Activity.hideKeyboard() {
    // Does nothing when no view has focus or when the focused view is not a TextView; the focused
    // view's window token identifies the window whose soft keyboard is hidden.
    currentFocus?.let { focus ->
        if (focus !is TextView) return@let

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
//endregion


// region DataType formatting

fun Float.formatFloat(fractionDigits: Int = 2): String {
    // Minimum and maximum fraction digits are set to the same value, so the output always has
    // exactly that many decimals; for example, in an English locale 1.5f gives "1.50" and 3.14159f
    // gives "3.14".
    return NumberFormat.getInstance(Locale.getDefault()).apply {
        minimumFractionDigits = fractionDigits
        maximumFractionDigits = fractionDigits
    }.format(this)
}

fun Long.formatNumber(): String = NumberFormat.getInstance(Locale.getDefault()).format(this)

/**
 * Picks a scale by magnitude and passes the scaled value as a Double to a string resource; for
 * example, 2_500_000 fails the first two checks, passes the third and becomes 2.5 with the
 * millions resource.
 */
fun Long.formatCompactNumber(context: Context): String {
    return when {
        // Negative values always land here, since they are below 100_000.
        this < 100_000 -> NumberFormat.getInstance(Locale.getDefault()).format(this)
        this < 1_000_000 -> context.getString(R.string.number_format_thousands, this / 1_000.0)
        this < 1_000_000_000 -> context.getString(R.string.number_format_millions, this / 1_000_000.0)
        this < 1_000_000_000_000 -> context.getString(R.string.number_format_billions, this / 1_000_000_000.0)
        else -> context.getString(R.string.number_format_trillions, this / 1_000_000_000_000.0)
    }
}
// endregion


// region Ticker

fun TickerView.setTickerChange(change: Float) {
    // Positive changes use their own string resource, while zero and negative changes share one
    // resource and differ only in color.
    when {
        change > 0 -> {
            text = context.getString(R.string.ticker_change_positive, change)
            setTextColor(ContextCompat.getColor(context, R.color.price_up))
        }
        change < 0 -> {
            text = context.getString(R.string.ticker_change, change)
            setTextColor(ContextCompat.getColor(context, R.color.price_down))
        }
        else -> {
            text = context.getString(R.string.ticker_change, change)
            setTextColor(ContextCompat.getColor(context, R.color.price_unchanged))
        }
    }
}

/**
 * Same three-way split as setTickerChange, applied to percentage resources.
 */
fun TickerView.setTickerChangePercent(changePercent: Float) {
    when {
        changePercent > 0 -> {
            text = context.getString(R.string.ticker_change_percent_positive, changePercent)
            setTextColor(ContextCompat.getColor(context, R.color.price_up))
        }
        changePercent < 0 -> {
            text = context.getString(R.string.ticker_change_percent, changePercent)
            setTextColor(ContextCompat.getColor(context, R.color.price_down))
        }
        else -> {
            text = context.getString(R.string.ticker_change_percent, changePercent)
            setTextColor(ContextCompat.getColor(context, R.color.price_unchanged))
        }
    }
}
// endregion


// region Misc

fun Long.formatTimestamp(format: String): String {
    // The Long is read as epoch milliseconds and formatted with the given pattern in the default
    // locale and time zone.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(Date(this))
}

fun Context.getActionBarHeight(): Int {
    val tv = TypedValue()
    // Resolving with references followed lets a theme-referenced size resolve to its final
    // dimension; returns 0 when the theme defines no action bar size.
    if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
        return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    return 0
}

val Context.hasNotificationPermission: Boolean
    get() {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // The permission check also counts as granted when the calling process holds the
        // permission, not only this app.
        val res = checkCallingOrSelfPermission(permission)
        return (res == PackageManager.PERMISSION_GRANTED)
    }

fun Context.isNetworkAvailable(): Boolean {
    return try {
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connection: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Returns true only when an active network exists, is connected and is available; any
        // exception is printed and treated as no network.
        when {
            connection == null -> false
            !connection.isConnected -> false
            connection.isAvailable -> true
            else -> false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}


/**
 * The OK button only dismisses, and the shown dialog is returned so the caller can dismiss or
 * inspect it later.
 */
fun Activity.showAlertDialog(title: String, message: String, isCancelable: Boolean = true): AlertDialog {
    return AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

fun Activity.showMessageDialog(message: String, isCancelable: Boolean = true): AlertDialog {
    return AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

fun Fragment.showFragmentMessageDialog(message: String, isCancelable: Boolean = true): AlertDialog {
    return AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Unlike the other helpers, nothing is returned, and OK runs the caller's listener instead of just
 * dismissing.
 */
fun Activity.showDialogWithListener(
    message: String,
    listener: DialogInterface.OnClickListener,
    isCancelable: Boolean,
) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(isCancelable)
        .setPositiveButton(R.string.ok, listener)
        .show()
}

fun Fragment.showFragmentDialogWithListener(
    message: String,
    listener: DialogInterface.OnClickListener,
) {
    // Cancelability is not set here, so the builder's default applies.
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(getString(R.string.ok), listener)
        .show()
}
// endregion
