package provider;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class ConfigProviderFactory {
    /**
     * Needs only the holder; gson() takes no arguments here.
     */
    public static Gson provide(ComponentHolder componentHolder) {
        return Preconditions.checkNotNullFromProvides(componentHolder.gson());
    }
}
