package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class HandlerProviderFactory {
    /**
     * Returns the RssIndexService from componentHolder.handler, given context and config only.
     */
    public static RssIndexService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig) {
        return Preconditions.checkNotNullFromProvides(componentHolder.handler(context, clientConfig));
    }
}
