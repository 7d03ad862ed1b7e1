/*
 * Returns AppModule's analytics Properties for a context; PortfolioRepository arrives as a Dagger
 * Lazy, built only when first requested. A null result throws.
 */
package inject;

import android.content.Context;

import core.PortfolioRepository;
import core.Properties;

import dagger.Lazy;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class PropertiesFactory {

    public static Properties properties(AppModule module, Context context, Lazy<PortfolioRepository> portfolioRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideProperties(context, portfolioRepository));
    }
}
