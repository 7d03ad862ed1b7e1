/*
 * Returns the SharedPreferences AppModule opens for a context; a null from
 * provideSharedPreferences throws rather than reaching callers.
 */
package inject;

import android.content.Context;
import android.content.SharedPreferences;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class SharedPreferencesFactory {

    public static SharedPreferences sharedPreferences(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
    }
}
