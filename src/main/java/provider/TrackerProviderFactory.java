package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import vc.ProviderMarker;

public final class TrackerProviderFactory implements ProviderMarker {
    /**
     * Returns the CrumbService from componentHolder.tracker; no EventSink is involved.
     */
    public static CrumbService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig) {
        return Checks.requireNonNull(componentHolder.tracker(context, clientConfig));
    }
}
