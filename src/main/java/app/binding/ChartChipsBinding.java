/*
 * Binds a chart layout so callers get typed access to its title and value texts, a line chart, a
 * chip group with several chips, and a progress bar. The inflate methods inflate
 * LayoutIds.chartChips and pass the root to bind. bind looks up each required child in sequence
 * and throws a NullPointerException naming the first ID that is absent. Once bind returns, every
 * public field is non-null. contentLayout is the root itself, not a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ChartChipsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView titleText;

  public final Chip chip;

  /**
   * Holds the same object as root, because bind assigns the cast root view to both.
   */
  public final ConstraintLayout contentLayout;

  public final LineChart lineChart;

  public final ChipGroup chipGroup;

  public final Chip chipOne;

  public final Chip chipTwo;

  public final Chip chipThree;

  public final Chip chipFour;

  public final ProgressBar progressBar;

  public final Chip chipFive;

  /**
   * Filled from the view with ViewIds.titleText. The titleText field comes from
   * ViewIds.chartTitle, so the two names do not line up with the IDs behind them.
   */
  public final TextView valueText;

  public final Chip chipSix;

  private ChartChipsBinding(
      ConstraintLayout root,
      TextView titleText,
      Chip chip,
      ConstraintLayout contentLayout,
      LineChart lineChart,
      ChipGroup chipGroup,
      Chip chipOne,
      Chip chipTwo,
      Chip chipThree,
      Chip chipFour,
      ProgressBar progressBar,
      Chip chipFive,
      TextView valueText,
      Chip chipSix) {
    this.root = root;
    this.titleText = titleText;
    this.chip = chip;
    this.contentLayout = contentLayout;
    this.lineChart = lineChart;
    this.chipGroup = chipGroup;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.chipFour = chipFour;
    this.progressBar = progressBar;
    this.chipFive = chipFive;
    this.valueText = valueText;
    this.chipSix = chipSix;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Twelve lookups run in a fixed order, and the message names only the first one missing.
   * Reordering changes which ID is reported, not whether binding succeeds.
   */
  public static ChartChipsBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.chartTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.chip;
      Chip chip = ViewBindings.findChildViewById(view, id);
      if (chip == null) {
        break missingId;
      }

      // This cast runs after the first two lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException at this point, not the missing-ID error, and only if
      // the title and chip were found.
      ConstraintLayout contentLayout = (ConstraintLayout) view;
      id = ViewIds.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(view, id);
      if (lineChart == null) {
        break missingId;
      }
      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = ViewIds.chipOne;
      Chip chipOne = ViewBindings.findChildViewById(view, id);
      if (chipOne == null) {
        break missingId;
      }
      id = ViewIds.chipTwo;
      Chip chipTwo = ViewBindings.findChildViewById(view, id);
      if (chipTwo == null) {
        break missingId;
      }
      id = ViewIds.chipThree;
      Chip chipThree = ViewBindings.findChildViewById(view, id);
      if (chipThree == null) {
        break missingId;
      }
      id = ViewIds.chipFour;
      Chip chipFour = ViewBindings.findChildViewById(view, id);
      if (chipFour == null) {
        break missingId;
      }
      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.chipFive;
      Chip chipFive = ViewBindings.findChildViewById(view, id);
      if (chipFive == null) {
        break missingId;
      }
      // Uses ViewIds.titleText for the field named valueText. Renaming either side needs care to
      // keep the same view bound.
      id = ViewIds.titleText;
      TextView valueText = ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }
      id = ViewIds.chipSix;
      Chip chipSix = ViewBindings.findChildViewById(view, id);
      if (chipSix == null) {
        break missingId;
      }

      // The root is passed twice, as root and again through contentLayout. The argument order must
      // match the constructor's parameter list exactly, because several arguments share a type and
      // the compiler cannot catch a swap between them.
      return new ChartChipsBinding((ConstraintLayout) view, titleText, chip, contentLayout,
          lineChart, chipGroup, chipOne, chipTwo, chipThree, chipFour, progressBar, chipFive,
          valueText, chipSix);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the message. An ID
    // unknown to the view's Resources makes this call throw Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChartChipsBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * The root is inflated unattached and, when asked, added to parent afterwards, so parent must
   * not be null if attachToParent is true. Either way the result goes through bind, so a layout
   * missing a required child fails here.
   */
  public static ChartChipsBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.chartChips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
