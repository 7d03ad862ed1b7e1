/*
 * Base for a preference fragment wired to Hilt. Both onAttach overloads wrap the host context a
 * single time and then inject the fields of PreferenceFragment through PreferenceFragmentInjector.
 * The component for that comes from a FragmentComponentManager that is built on first use.
 * Context, layout inflater and view-model factory are handed out in forms bound to that wrapper or
 * to Hilt. Any subclass has to be a PreferenceFragment, because inject casts this to that type.
 */
package com.talsarex.stockmarket.ticker.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PreferenceFragmentBase extends androidx.preference.PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
	  private ContextWrapper contextWrapper;
	  private boolean disableGetContextFix;
	  /**
	   * Volatile for the double-checked locking in componentManager, so a manager made on one
	   * thread is seen fully built on another; componentLock guards only that step.
	   */
	  private volatile FragmentComponentManager componentManager;
	  private final Object componentLock = new Object();
	  private boolean injected = false;

	  private void ensureContextWrapper() {
	    // The wrapper and the fix flag are taken from the base context once; a second attach
	    // reuses them.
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
	      // Flag goes up before the call, so even a throwing injection is not run again on a later
	      // attach.
	      injected = true;
	      ((PreferenceFragmentInjector) generatedComponent()).injectPreferenceFragment((PreferenceFragment) UnsafeCasts.unsafeCast(this));
	    }
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrapper = contextWrapper;
	    // A wrapper left from an earlier attach must belong to this same activity; reattaching to
	    // another activity fails here before any second injection.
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
	    // Once detached, the base context is null and null is returned, unless the fix is
	    // disabled, in which case the earlier wrapper comes back.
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
