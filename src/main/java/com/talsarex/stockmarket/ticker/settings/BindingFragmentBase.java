/*
 * Base for a view-binding fragment wired to Hilt. On either onAttach overload it wraps the host
 * context once, then injects the fields of SettingsDetailFragment through BindingFragmentInjector,
 * using the component from a lazily built FragmentComponentManager. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory return versions of the base class
 * results that are tied to that wrapper or to Hilt. A subclass must be a SettingsDetailFragment,
 * since inject casts this to one.
 */
package com.talsarex.stockmarket.ticker.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import pa.BindingFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BindingFragmentBase<T extends ViewBinding>
    extends BindingFragment<T> implements GeneratedComponentManagerHolder {
	  private ContextWrapper contextWrapper;
	  private boolean disableGetContextFix;
	  /**
	   * Volatile so the double-checked locking in componentManager hands other threads a fully
	   * built manager; componentLock serves only that creation step.
	   */
	  private volatile FragmentComponentManager componentManager;
	  private final Object componentLock = new Object();
	  private boolean injected = false;

	  private void ensureContextWrapper() {
	    // Built once from the base context of that moment, together with the fix flag; later
	    // attaches keep this same wrapper.
	    if (contextWrapper == null) {
	      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
	      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	    }
	  }

	  public final FragmentComponentManager componentManager() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }

	  protected FragmentComponentManager createComponentManager() {
	    return new FragmentComponentManager(this);
	  }

	  // Injects the fields only on the first attach.
	  protected void inject() {
	    if (!injected) {
	      // Set before injecting, so injection is never retried on a later attach, even if this
	      // call throws.
	      injected = true;
	      ((BindingFragmentInjector) generatedComponent()).injectSettingsDetailFragment((SettingsDetailFragment) UnsafeCasts.unsafeCast(this));
	    }
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrapper = contextWrapper;
	    // Stops a fragment that is reattached to a different activity while it still holds the old
	    // wrapper, which would keep pointing at the old activity.
	    Preconditions.checkState(
	        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
	        "onAttach called multiple times with different Context! "
	            + "Hilt Fragments should not be retained.");
	    ensureContextWrapper();
	    inject();
	  }

	  @Override
	  public void onAttach(Context context) {
	    super.onAttach(context);
	    ensureContextWrapper();
	    inject();
	  }

	  @Override
	  public Context getContext() {
	    // After detach the base context is null, so this returns null unless the fix is disabled;
	    // in that case the wrapper built earlier is still returned.
	    if (super.getContext() == null && !disableGetContextFix) {
	      return null;
	    }
	    ensureContextWrapper();
	    return contextWrapper;
	  }

	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }

	  @Override
	  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
	    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	  }

	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	  }
}
