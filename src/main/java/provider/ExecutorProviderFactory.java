package provider;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class ExecutorProviderFactory {
    /**
     * Yields the OkHttpClient that componentHolder.executor returns for this UserAgentInterceptor.
     */
    public static OkHttpClient provide(ComponentHolder componentHolder, UserAgentInterceptor userAgentInterceptor) {
        return Preconditions.checkNotNullFromProvides(componentHolder.executor(userAgentInterceptor));
    }
}
