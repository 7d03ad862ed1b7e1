package provider;

import kd.ClientConfig;
import nb.Checks;
import vc.ProviderMarker;

public final class ExecutorProviderFactory implements ProviderMarker {
    /**
     * Yields the ClientConfig that componentHolder.executor returns for this UserAgentInterceptor.
     */
    public static ClientConfig provide(ComponentHolder componentHolder, UserAgentInterceptor userAgentInterceptor) {
        return Checks.requireNonNull(componentHolder.executor(userAgentInterceptor));
    }
}
