package provider;

import nb.Checks;
import oe.EventSink;
import adapter.DataComponent;
import vc.ProviderMarker;

public final class ClientProviderFactory implements ProviderMarker {
    /**
     * The DataComponent passed in goes straight to componentHolder.client.
     */
    public static EventSink provide(ComponentHolder componentHolder, DataComponent dataComponent) {
        return Checks.requireNonNull(componentHolder.client(dataComponent));
    }
}
