package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class ReporterProviderFactory {
    /**
     * Returns the WebPageService from componentHolder.reporter, given context and config only.
     */
    public static WebPageService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig) {
        return Preconditions.checkNotNullFromProvides(componentHolder.reporter(context, clientConfig));
    }
}
