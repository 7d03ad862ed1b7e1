package app.inject

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.resources.ColorIds
import app.resources.DimenIds
import app.resources.DrawableIds

import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

  // Builds a long snackbar inset by a margin. Error snackbars get their own background and text colour.
  private fun makeSnackbar(view: View, message: CharSequence, error: Boolean): Snackbar {
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)

    // inset from the screen edges
    val snackbarView = snackbar.view
    // Assumes the snackbar's layout params support margins; otherwise this cast throws
    // ClassCastException.
    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    val margin = snackbarView.context.resources.getDimensionPixelSize(
        DimenIds.snackbarMargin)
    params.setMargins(margin, margin, margin, margin)
    snackbarView.layoutParams = params

    // Applied after the margins are set, so error snackbars keep the same inset as normal ones.
    if (error) {
      // Error styling
      snackbarView.background = ResourcesCompat.getDrawable(view.context.resources,
          DrawableIds.errorBackground, null)
      snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
          .setTextColor(ContextCompat.getColor(view.context,
              ColorIds.errorTextColor))
    }

    return snackbar
  }

  /**
   * The first child of the content frame is the activity's own layout root, so the activity must
   * already have set a content view.
   */
  private fun findRootView(activity: Activity) =
      (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

  fun showActivitySnackbarRes(
    activity: Activity,
    @StringRes messageResId: Int,
    error: Boolean = false
  ) {
    showActivitySnackbar(activity, activity.getString(messageResId), error)
  }

  fun showActivitySnackbar(
    activity: Activity,
    message: CharSequence,
    error: Boolean
  ) {
    makeSnackbar(findRootView(activity), message, error).show()
  }

  fun showViewSnackbarRes(
    view: View,
    @StringRes messageResId: Int,
    error: Boolean = false
  ) {
    // Resolved through the view's resources, so the text follows that view's context
    // configuration.
    showViewSnackbar(view, view.resources.getString(messageResId), error)
  }

  fun showViewSnackbar(
    view: View,
    message: String,
    error: Boolean
  ) {
    makeSnackbar(view, message, error).show()
  }

  fun showToastRes(context: Context, @StringRes messageResId: Int) {
    // Toasts stay short, while snackbars are always shown long.
    Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show()
  }

  fun showToast(context: Context, message: CharSequence) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }
}
