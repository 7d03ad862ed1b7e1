package com.talsarex.stockmarket.ticker.portfolio;

/**
 * The activity base casts generatedComponent() to this and calls it at most once per instance.
 */
public interface AddAlertsInjector {
    void injectAddAlertsActivity(AddAlertsActivity activity);
}
