/*
 * Lets the fragment component inject a SettingsDetailFragment for BindingFragmentBase.
 */
package com.talsarex.stockmarket.ticker.settings;

public interface BindingFragmentInjector {
    void injectSettingsDetailFragment(SettingsDetailFragment fragment);
}
