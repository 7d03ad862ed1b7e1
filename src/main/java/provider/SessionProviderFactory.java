package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import oe.EventSink;
import vc.ProviderMarker;

public final class SessionProviderFactory implements ProviderMarker {
    /**
     * Returns the HistoricalDataService built by componentHolder.session from the three arguments,
     * after Checks.requireNonNull.
     */
    public static HistoricalDataService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig, EventSink eventSink) {
        return Checks.requireNonNull(componentHolder.session(context, clientConfig, eventSink));
    }
}
