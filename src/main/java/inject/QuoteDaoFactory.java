/*
 * Returns the QuoteDao AppModule obtains from the given QuotesDB; a null from the provide method
 * throws.
 */
package inject;

import com.talsarex.stockmarket.ticker.repo.QuoteDao;
import com.talsarex.stockmarket.ticker.repo.QuotesDB;

import app.inject.AppModule;

import dagger.internal.Preconditions;

public final class QuoteDaoFactory {

    public static QuoteDao quoteDao(AppModule module, QuotesDB db) {
        return Preconditions.checkNotNullFromProvides(module.provideQuoteDao(db));
    }
}
