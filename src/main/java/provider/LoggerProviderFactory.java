package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import oe.EventSink;
import vc.ProviderMarker;

public final class LoggerProviderFactory implements ProviderMarker {
    /**
     * Returns the QuoteService made by componentHolder.logger from all three arguments.
     */
    public static QuoteService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig, EventSink eventSink) {
        return Checks.requireNonNull(componentHolder.logger(context, clientConfig, eventSink));
    }
}
