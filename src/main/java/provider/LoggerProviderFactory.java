/*
 * Dagger provider that obtains a QuoteService from a ComponentHolder and rejects a null result.
 */
package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LoggerProviderFactory {
    /**
     * Returns the QuoteService made by componentHolder.quoteService from all three arguments.
     */
    public static QuoteService provide(ComponentHolder componentHolder, Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // Throws NullPointerException if quoteService returns null; otherwise returns that same
        // instance.
        return Preconditions.checkNotNullFromProvides(componentHolder.quoteService(context, client, converterFactory));
    }
}
