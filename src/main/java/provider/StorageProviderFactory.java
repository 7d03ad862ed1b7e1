package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import vc.ProviderMarker;

public final class StorageProviderFactory implements ProviderMarker {
    /**
     * Takes no EventSink, unlike several siblings; only context and config reach storage.
     */
    public static NewsFeedService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig) {
        return Checks.requireNonNull(componentHolder.storage(context, clientConfig));
    }
}
