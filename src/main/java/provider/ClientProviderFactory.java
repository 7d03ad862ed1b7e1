/*
 * Dagger provider that obtains a GsonConverterFactory from a ComponentHolder.
 */
package provider;

import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

public final class ClientProviderFactory {
    /**
     * The Gson passed in goes straight to componentHolder.gsonConverterFactory.
     */
    public static GsonConverterFactory provide(ComponentHolder componentHolder, Gson gson) {
        // A null from gsonConverterFactory fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentHolder.gsonConverterFactory(gson));
    }
}
