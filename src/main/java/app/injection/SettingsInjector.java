/*
 * Static setters that fill a QuoteAdapter's preferences, repository and context fields one at a
 * time. They make no checks, so the caller chooses the order.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsInjector {

    public static void injectPreferences(QuoteAdapter object, SharedPreferences sharedPreferences) {
        object.preferences = sharedPreferences;
    }

    public static void injectRepository(QuoteAdapter object, SettingsRepository settingsRepository) {
        object.repository = settingsRepository;
    }

    public static void injectContext(QuoteAdapter object, Context context) {
        object.context = context;
    }
}
