/*
 * Fragment-level Hilt component. Each injector interface adds the inject method for its listed
 * fragment. FragmentEntryPoint lets Hilt fetch the view model factory for a fragment from this
 * component.
 */
package app.di;

import com.talsarex.stockmarket.ticker.home.HomeFragmentInjector;
import com.talsarex.stockmarket.ticker.news.NewsFeedFragmentInjector;
import com.talsarex.stockmarket.ticker.portfolio.PortfolioFragmentInjector;
import com.talsarex.stockmarket.ticker.portfolio.search.SearchFragmentInjector;
import com.talsarex.stockmarket.ticker.settings.BindingFragmentInjector;
import com.talsarex.stockmarket.ticker.settings.PreferenceFragmentInjector;
import com.talsarex.stockmarket.ticker.settings.SettingsFragmentInjector;

import app.injection.FragmentInjectorRegistrar;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One fragment's component: injects the Hilt fragments; view models come from the activity's
 * factory.
 */
public abstract class FragmentComponent
        implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        HomeFragmentInjector, NewsFeedFragmentInjector, PortfolioFragmentInjector,
        SearchFragmentInjector, BindingFragmentInjector, PreferenceFragmentInjector,
        SettingsFragmentInjector, FragmentInjectorRegistrar {

    /**
     * Left to a concrete subclass; getHiltInternalFactoryFactory only forwards to it.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelFactoryBuilder();

    /**
     * Bridges the method that FragmentEntryPoint declares to the abstract method above, so both
     * return the same factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactoryBuilder();
    }
}
