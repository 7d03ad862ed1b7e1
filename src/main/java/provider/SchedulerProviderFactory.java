package provider;

import kd.ClientConfig;
import nb.Checks;
import vc.ProviderMarker;

public final class SchedulerProviderFactory implements ProviderMarker {
    /**
     * A second ClientConfig source: componentHolder.scheduler receives the header interceptor and
     * cookie jar.
     */
    public static ClientConfig provide(ComponentHolder componentHolder, YahooHeaderInterceptor yahooHeaderInterceptor, InMemoryCookieJar inMemoryCookieJar) {
        return Checks.requireNonNull(componentHolder.scheduler(yahooHeaderInterceptor, inMemoryCookieJar));
    }
}
