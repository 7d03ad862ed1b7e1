/*
 * Returns the TimeSource AppModule provides, throwing if the provide method returns null.
 */
package inject;

import app.inject.TimeSource;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class TimeSourceFactory {

    public static TimeSource clock(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTimeSource());
    }
}
