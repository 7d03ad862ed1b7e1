/*
 * Inflates StockDetailBinding under Robolectric and checks that its fields and the ids in ViewIds
 * point at views of the expected types within one layout tree.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.resources.ViewIds;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.ChipGroup;
import com.robinhood.ticker.TickerView;
import com.talsarex.stockmarket.ticker.ui.StockFieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockDetailBindingTest {

  @Test
  public void inflateFindsTheDetailViews() {
    // Material widgets such as ChipGroup need a MaterialComponents theme to inflate, so the
    // application context is wrapped in one.
    Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);

    StockDetailBinding binding = StockDetailBinding.inflate(LayoutInflater.from(context));

    View root = binding.getRoot();
    // The binding's body layout is the root view itself, not a child of it.
    assertSame(root, binding.bodyLayout);
    assertTrue(root.findViewById(ViewIds.priceTicker) instanceof TickerView);
    assertTrue(root.findViewById(ViewIds.dayHighField) instanceof StockFieldView);
    assertTrue(root.findViewById(ViewIds.rangeGroup) instanceof ChipGroup);
    // The chart must be the container's first child, so a view placed before it would fail this
    // check.
    assertTrue(binding.chartContainer.getChildAt(0) instanceof LineChart);
    assertSame(binding.rangeGroup, binding.weekChip.getParent());
    assertNotNull(binding.guideline);
    // getResourceEntryName turns the id back into its name, so the title view's id must be
    // stock_title_text even though the field is titleText.
    assertEquals("stock_title_text",
        context.getResources().getResourceEntryName(binding.titleText.getId()));
  }
}
