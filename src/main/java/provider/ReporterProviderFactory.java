package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import vc.ProviderMarker;

public final class ReporterProviderFactory implements ProviderMarker {
    /**
     * Returns the WebPageService from componentHolder.reporter, given context and config only.
     */
    public static WebPageService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig) {
        return Checks.requireNonNull(componentHolder.reporter(context, clientConfig));
    }
}
