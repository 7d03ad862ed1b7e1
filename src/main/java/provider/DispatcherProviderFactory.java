package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DispatcherProviderFactory {
    /**
     * Returns the AssetDetailsService that componentHolder.dispatcher builds from context, config
     * and event sink.
     */
    public static AssetDetailsService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig, GsonConverterFactory eventSink) {
        return Preconditions.checkNotNullFromProvides(componentHolder.dispatcher(context, clientConfig, eventSink));
    }
}
