/*
 * Returns the QuotesDB AppModule builds for a context; Dagger's precondition turns a null result
 * into an exception.
 */
package inject;

import android.content.Context;

import com.talsarex.stockmarket.ticker.repo.QuotesDB;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class QuotesDatabaseFactory {

    public static QuotesDB quotesDatabase(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideQuotesDatabase(context));
    }
}
