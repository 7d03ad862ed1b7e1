/*
 * Returns the MainNavigator AppModule builds for a context; a null from provideHomeNavigator
 * throws instead of being returned.
 */
package inject;

import android.content.Context;

import com.talsarex.stockmarket.ticker.home.MainNavigator;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class HomeNavigatorFactory {

    public static MainNavigator home(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideHomeNavigator(context));
    }
}
