package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CacheProviderFactory {
    /**
     * Passes context, config and sink, in that order, to componentHolder.cache.
     */
    public static CacheService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig, GsonConverterFactory eventSink) {
        return Preconditions.checkNotNullFromProvides(componentHolder.cache(context, clientConfig, eventSink));
    }
}
