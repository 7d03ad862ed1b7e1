/*
 * Dagger provider that obtains an OkHttpClient from a ComponentHolder.
 */
package provider;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class ExecutorProviderFactory {
    /**
     * Yields the OkHttpClient that componentHolder.userAgentOkHttpClient returns for this UserAgentInterceptor.
     */
    public static OkHttpClient provide(ComponentHolder componentHolder, UserAgentInterceptor userAgentInterceptor) {
        // A null client from userAgentOkHttpClient fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentHolder.userAgentOkHttpClient(userAgentInterceptor));
    }
}
