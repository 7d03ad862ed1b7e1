package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ComponentProviderFactory {
    /**
     * Builds the GithubApi from componentHolder.component with the same three dependencies,
     * unchanged.
     */
    public static GithubApi provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig, GsonConverterFactory eventSink) {
        return Preconditions.checkNotNullFromProvides(componentHolder.component(context, clientConfig, eventSink));
    }
}
