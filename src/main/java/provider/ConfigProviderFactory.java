package provider;

import nb.Checks;
import adapter.DataComponent;
import vc.ProviderMarker;

public final class ConfigProviderFactory implements ProviderMarker {
    /**
     * Needs only the holder; config() takes no arguments here.
     */
    public static DataComponent provide(ComponentHolder componentHolder) {
        return Checks.requireNonNull(componentHolder.config());
    }
}
