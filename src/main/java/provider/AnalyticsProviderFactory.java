package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AnalyticsProviderFactory {
    /**
     * Static and stateless: forwards context, config and sink to componentHolder.analytics,
     * returning the result after Preconditions.checkNotNullFromProvides.
     */
    public static TrendingService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig, GsonConverterFactory eventSink) {
        return Preconditions.checkNotNullFromProvides(componentHolder.analytics(context, clientConfig, eventSink));
    }
}
