/*
 * Dagger provider that obtains a CacheService from a ComponentHolder and rejects a null result.
 */
package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CacheProviderFactory {
    /**
     * Passes context, client and converter factory, in that order, to componentHolder.cacheService.
     */
    public static CacheService provide(ComponentHolder componentHolder, Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // Throws NullPointerException if cacheService returns null; otherwise returns that same
        // instance.
        return Preconditions.checkNotNullFromProvides(componentHolder.cacheService(context, client, converterFactory));
    }
}
