package provider;

import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;

public final class ClientProviderFactory {
    /**
     * The Gson passed in goes straight to componentHolder.client.
     */
    public static GsonConverterFactory provide(ComponentHolder componentHolder, Gson dataComponent) {
        return Preconditions.checkNotNullFromProvides(componentHolder.client(dataComponent));
    }
}
