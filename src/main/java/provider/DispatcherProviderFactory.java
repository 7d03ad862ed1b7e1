package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import oe.EventSink;
import vc.ProviderMarker;

public final class DispatcherProviderFactory implements ProviderMarker {
    /**
     * Returns the AssetDetailsService that componentHolder.dispatcher builds from context, config
     * and event sink.
     */
    public static AssetDetailsService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig, EventSink eventSink) {
        return Checks.requireNonNull(componentHolder.dispatcher(context, clientConfig, eventSink));
    }
}
