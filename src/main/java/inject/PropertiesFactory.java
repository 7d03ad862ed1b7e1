package inject;

import android.content.Context;

import core.PortfolioRepository;
import core.Properties;

import dagger.Lazy;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class PropertiesFactory {

    public static Properties properties(AppModule module, Context context, Lazy<PortfolioRepository> properties) {
        return Preconditions.checkNotNullFromProvides(module.provideProperties(context, properties));
    }
}
