package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class ReporterProviderFactory {
    /**
     * Returns the WebPageService from componentHolder.webPageService, given context and client only.
     */
    public static WebPageService provide(ComponentHolder componentHolder, Context context, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(componentHolder.webPageService(context, client));
    }
}
