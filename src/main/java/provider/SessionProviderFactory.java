/*
 * Dagger provider that obtains a HistoricalDataService from a ComponentHolder and rejects a null
 * result.
 */
package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SessionProviderFactory {
    /**
     * Returns the HistoricalDataService built by componentHolder.historicalDataService from the three arguments,
     * after Preconditions.checkNotNullFromProvides.
     */
    public static HistoricalDataService provide(ComponentHolder componentHolder, Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // checkNotNullFromProvides throws NullPointerException when historicalDataService returns
        // null, so no null service is injected.
        return Preconditions.checkNotNullFromProvides(componentHolder.historicalDataService(context, client, converterFactory));
    }
}
