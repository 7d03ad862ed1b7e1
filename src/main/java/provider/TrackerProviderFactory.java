package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class TrackerProviderFactory {
    /**
     * Returns the CrumbService from componentHolder.tracker; no GsonConverterFactory is involved.
     */
    public static CrumbService provide(ComponentHolder componentHolder, Context context, OkHttpClient clientConfig) {
        return Preconditions.checkNotNullFromProvides(componentHolder.tracker(context, clientConfig));
    }
}
