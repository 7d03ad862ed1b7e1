package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class UpdaterProviderFactory {
    /**
     * Returns the MostActiveService from componentHolder.mostActiveService, given context and client only.
     */
    public static MostActiveService provide(ComponentHolder componentHolder, Context context, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(componentHolder.mostActiveService(context, client));
    }
}
