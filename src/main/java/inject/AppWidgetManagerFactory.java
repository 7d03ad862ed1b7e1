/*
 * Static provider that returns AppModule's AppWidgetManager for a context, throwing if the provide
 * method returns null.
 */
package inject;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class AppWidgetManagerFactory {

    public static AppWidgetManager appWidgetManager(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideAppWidgetManager(context));
    }
}
