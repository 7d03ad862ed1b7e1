package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class StorageProviderFactory {
    /**
     * Takes no GsonConverterFactory, unlike several siblings; only context and config reach storage.
     */
    public static NewsFeedService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig) {
        return Preconditions.checkNotNullFromProvides(componentHolder.storage(context, clientConfig));
    }
}
