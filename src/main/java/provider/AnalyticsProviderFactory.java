package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import oe.EventSink;
import vc.ProviderMarker;

public final class AnalyticsProviderFactory implements ProviderMarker {
    /**
     * Static and stateless: forwards context, config and sink to componentHolder.analytics,
     * returning the result after Checks.requireNonNull.
     */
    public static TrendingService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig, EventSink eventSink) {
        return Checks.requireNonNull(componentHolder.analytics(context, clientConfig, eventSink));
    }
}
