/*
 * Lets the fragment component inject a PreferenceFragment for PreferenceFragmentBase.
 */
package com.talsarex.stockmarket.ticker.settings;

public interface PreferenceFragmentInjector {
    void injectPreferenceFragment(PreferenceFragment fragment);
}
