/*
 * Returns the WorkManager AppModule provides for a context; Dagger's check throws when the module
 * returns null.
 */
package inject;

import android.content.Context;

import androidx.work.WorkManager;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class WorkManagerFactory {

    public static WorkManager workManager(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideWorkManager(context));
    }
}
