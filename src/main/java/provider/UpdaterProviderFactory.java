package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class UpdaterProviderFactory {
    /**
     * Returns the MostActiveService from componentHolder.updater, given context and config only.
     */
    public static MostActiveService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig) {
        return Preconditions.checkNotNullFromProvides(componentHolder.updater(context, clientConfig));
    }
}
