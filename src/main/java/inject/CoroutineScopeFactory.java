/*
 * Returns AppModule's CoroutineScope, and Dagger's check throws if the module returns null.
 */
package inject;

import kotlinx.coroutines.CoroutineScope;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class CoroutineScopeFactory {

    public static CoroutineScope coroutineScope(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCoroutineScope());
    }
}
