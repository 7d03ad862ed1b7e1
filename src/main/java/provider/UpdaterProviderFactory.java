package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import vc.ProviderMarker;

public final class UpdaterProviderFactory implements ProviderMarker {
    /**
     * Returns the MostActiveService from componentHolder.updater, given context and config only.
     */
    public static MostActiveService provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig) {
        return Checks.requireNonNull(componentHolder.updater(context, clientConfig));
    }
}
