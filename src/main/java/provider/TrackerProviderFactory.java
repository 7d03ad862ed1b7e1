/*
 * Dagger provider that obtains a CrumbService from a ComponentHolder.
 */
package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class TrackerProviderFactory {
    /**
     * Returns the CrumbService from componentHolder.crumbService; no GsonConverterFactory is involved.
     */
    public static CrumbService provide(ComponentHolder componentHolder, Context context, OkHttpClient client) {
        // A null from crumbService fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(componentHolder.crumbService(context, client));
    }
}
