/*
 * Lets the fragment component inject a SettingsFragment for SettingsFragmentBase.
 */
package com.talsarex.stockmarket.ticker.settings;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
