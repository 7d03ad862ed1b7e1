package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import oe.EventSink;
import vc.ProviderMarker;

public final class CacheProviderFactory implements ProviderMarker {
    /**
     * Passes context, config and sink, in that order, to componentHolder.cache.
     */
    public static CacheService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig, EventSink eventSink) {
        return Checks.requireNonNull(componentHolder.cache(context, clientConfig, eventSink));
    }
}
