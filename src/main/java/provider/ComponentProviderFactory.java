/*
 * Dagger provider that obtains a GithubApi from a ComponentHolder and rejects a null result.
 */
package provider;

import android.content.Context;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ComponentProviderFactory {
    /**
     * Builds the GithubApi from componentHolder.githubApi with the same three dependencies,
     * unchanged.
     */
    public static GithubApi provide(ComponentHolder componentHolder, Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // Throws NullPointerException if githubApi returns null; otherwise returns that same
        // instance.
        return Preconditions.checkNotNullFromProvides(componentHolder.githubApi(context, client, converterFactory));
    }
}
