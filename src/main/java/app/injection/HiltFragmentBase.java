/*
 * Base for view-binding fragments that joins the fragment to Hilt. On attach it wraps the host
 * context in a component context once, then injects the fragment once through the generated
 * component. The component manager is created lazily and shared by generatedComponent and
 * injectIfNecessary. getContext, layout inflation and the default ViewModel factory each go
 * through Hilt, so lookups made through them reach this fragment's component. Before the first
 * attach, getContext returns null unless the context fix flag is set.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import pa.BindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Stays false until ensureComponentContext reads the flag, so getContext returns null before
     * the first attach.
     */
    private boolean disableGetContextFix;
    /**
     * Built on the first attach and kept afterwards; onAttach(Activity) rejects a later attach to
     * a different activity.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked lock in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Lets injection run at most once, even when attach is called more than once.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only while none exists, so the host context present at the first call is
     * the one captured.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is turned off for this context. getContext
            // relies on this before attach.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the existing wrapper belongs to this same
        // activity; attaching to another activity throws instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // Not attached yet: report no context unless the wrapped context is requested anyway
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a component-aware wrapper, so views inflated for this fragment
        // resolve through its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that it can build injected ViewModels and fall back to
        // the default factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once for each fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        // The flag is set before the call, so injection is not tried again even if the call
        // throws. The cast to WidgetsFragment throws for any subclass that is not a
        // WidgetsFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorRegistrar) generatedComponent()).injectWidgetsFragment((WidgetsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
