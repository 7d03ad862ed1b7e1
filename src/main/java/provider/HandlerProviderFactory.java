package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import vc.ProviderMarker;

public final class HandlerProviderFactory implements ProviderMarker {
    /**
     * Returns the RssIndexService from componentHolder.handler, given context and config only.
     */
    public static RssIndexService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig) {
        return Checks.requireNonNull(componentHolder.handler(context, clientConfig));
    }
}
