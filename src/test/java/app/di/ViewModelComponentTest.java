/*
 * Checks that ViewModelComponent's getHiltViewModelMap turns a map keyed by class name into one
 * keyed by class, using a single sample view model.
 */
package app.di;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;

public class ViewModelComponentTest {

    static class SampleViewModel extends ViewModel {
    }

    /** Hilt's factory looks view models up by class; AppComponent registers them by class name. */
    @Test
    public void findsTheProviderRegisteredUnderTheClassName() {
        Provider<ViewModel> provider = SampleViewModel::new;
        ViewModelComponent component = new ViewModelComponent() {
            @Override
            public Map<String, Provider<ViewModel>> getViewModelProviders() {
                // The key is the binary name, which for this nested class contains a $ before
                // SampleViewModel.
                return ImmutableMap.of(SampleViewModel.class.getName(), provider);
            }
        };

        assertSame(provider, component.getHiltViewModelMap().get(SampleViewModel.class));
        // A class that was not registered, even a superclass of a registered one, has no provider.
        assertNull(component.getHiltViewModelMap().get(ViewModel.class));
    }
}
