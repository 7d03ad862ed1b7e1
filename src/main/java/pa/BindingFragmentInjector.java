package pa;

import core.Properties;

/**
 * Static setter for the analytics every BindingFragment is given.
 */
public final class BindingFragmentInjector {

    public static void injectProperties(BindingFragment<?> instance, Properties properties) {
        instance.analytics = properties;
    }
}
