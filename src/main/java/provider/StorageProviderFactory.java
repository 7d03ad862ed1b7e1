package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class StorageProviderFactory {
    /**
     * Takes no GsonConverterFactory, unlike several siblings; only context and client reach newsFeedService.
     */
    public static NewsFeedService provide(ComponentHolder componentHolder, Context context, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(componentHolder.newsFeedService(context, client));
    }
}
