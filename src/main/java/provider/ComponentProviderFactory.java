package provider;

import android.content.Context;

import kd.ClientConfig;
import nb.Checks;
import oe.EventSink;
import vc.ProviderMarker;

public final class ComponentProviderFactory implements ProviderMarker {
    /**
     * Builds the GithubApi from componentHolder.component with the same three dependencies,
     * unchanged.
     */
    public static GithubApi provide(ComponentHolder componentHolder, Context context, ClientConfig clientConfig, EventSink eventSink) {
        return Checks.requireNonNull(componentHolder.component(context, clientConfig, eventSink));
    }
}
