package app.di;

import com.talsarex.stockmarket.ticker.StocksApp;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import app.inject.AppGraph;

/**
 * The root component's type, what AppComponent.Builder.build() returns. Hilt's runtime reaches it
 * through StocksApp's component manager and casts it to the entry points below; the two bridge
 * methods answer those entry points with AppComponent's own methods.
 */
public abstract class AppInjector implements AppGraph, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public abstract void injectStocksApp(StocksApp stocksApp);

    public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

    public abstract Set<Boolean> getDisabledFlags();

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return activityRetainedComponentBuilder();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return getDisabledFlags();
    }
}
