/*
 * Base for a view-binding settings fragment wired to Hilt. Attaching through either onAttach
 * overload wraps the host context one time and then injects SettingsFragment's fields through
 * SettingsFragmentInjector. That injection uses the component of a FragmentComponentManager
 * created lazily. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return
 * the base results bound to the wrapper or routed through Hilt. Subclasses must be
 * SettingsFragment, as inject casts this to it.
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

public abstract class SettingsFragmentBase<T extends ViewBinding>
    extends BindingFragment<T> implements GeneratedComponentManagerHolder {
	  private ContextWrapper contextWrapper;
	  private boolean disableGetContextFix;
	  /**
	   * Volatile so that, under the double-checked locking in componentManager, other threads see
	   * a fully built manager; componentLock exists only for that creation.
	   */
	  private volatile FragmentComponentManager componentManager;
	  private final Object componentLock = new Object();
	  private boolean injected = false;

	  private void ensureContextWrapper() {
	    if (contextWrapper == null) {
	      // Made once, from the base context at the first call, along with the fix flag; later
	      // calls leave both unchanged.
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
	      // Set ahead of the call, so a later attach never repeats injection, even when this one
	      // throws.
	      injected = true;
	      ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) UnsafeCasts.unsafeCast(this));
	    }
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrapper = contextWrapper;
	    // A stored wrapper from an earlier attach must resolve to this same activity; a fragment
	    // reattached to another activity fails here.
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
	    // With no base context after detach this returns null, except when the fix is disabled,
	    // where the wrapper made earlier is returned.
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
	    // The clone carries a wrapper bound to this fragment, so views inflated through it get
	    // that context instead of the plain one.
	    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	  }

	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	  }
}
