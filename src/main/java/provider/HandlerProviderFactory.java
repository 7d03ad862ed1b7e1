package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class HandlerProviderFactory {
    /**
     * Returns the RssIndexService from componentHolder.rssIndexService, given context and client only.
     */
    public static RssIndexService provide(ComponentHolder componentHolder, Context context, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(componentHolder.rssIndexService(context, client));
    }
}
