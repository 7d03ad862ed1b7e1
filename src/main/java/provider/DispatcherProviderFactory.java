/*
 * Dagger provider that obtains an AssetDetailsService from a ComponentHolder and rejects a null
 * result.
 */
package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DispatcherProviderFactory {
    /**
     * Returns the AssetDetailsService that componentHolder.assetDetailsService builds from context, client
     * and converter factory.
     */
    public static AssetDetailsService provide(ComponentHolder componentHolder, Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // Throws NullPointerException if assetDetailsService returns null; otherwise returns that
        // same instance.
        return Preconditions.checkNotNullFromProvides(componentHolder.assetDetailsService(context, client, converterFactory));
    }
}
