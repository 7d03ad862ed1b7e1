package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AnalyticsProviderFactory {
    /**
     * Static and stateless: forwards context, client and converter factory to componentHolder.trendingService,
     * returning the result after Preconditions.checkNotNullFromProvides.
     */
    public static TrendingService provide(ComponentHolder componentHolder, Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        return Preconditions.checkNotNullFromProvides(componentHolder.trendingService(context, client, converterFactory));
    }
}
