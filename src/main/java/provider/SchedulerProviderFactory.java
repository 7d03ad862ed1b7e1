package provider;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory {
    /**
     * A second OkHttpClient source: componentHolder.okHttpClient receives the header interceptor and
     * cookie jar.
     */
    public static OkHttpClient provide(ComponentHolder componentHolder, YahooHeaderInterceptor yahooHeaderInterceptor, InMemoryCookieJar inMemoryCookieJar) {
        return Preconditions.checkNotNullFromProvides(componentHolder.okHttpClient(yahooHeaderInterceptor, inMemoryCookieJar));
    }
}
