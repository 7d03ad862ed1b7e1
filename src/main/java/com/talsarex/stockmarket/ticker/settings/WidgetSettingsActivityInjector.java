/*
 * Lets the activity component inject a WidgetSettingsActivity for its base class.
 */
package com.talsarex.stockmarket.ticker.settings;

public interface WidgetSettingsActivityInjector {
    void injectWidgetSettingsActivity(WidgetSettingsActivity activity);
}
