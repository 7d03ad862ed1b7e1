/*
 * Makes NewsFeedFragment a Hilt injection target. On attach, through either overload, it caches a
 * wrapper around the host context and then runs inject(), which casts the fragment component to
 * NewsFeedFragmentInjector and passes this fragment a single time. The wrapper replaces the host
 * context in getContext() and in the inflater from onGetLayoutInflater(), and ViewModels come
 * through Hilt's fragment factory. A lazily created component manager backs every component
 * lookup.
 */
package com.talsarex.stockmarket.ticker.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import pa.BindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsFeedFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Stays set once created, so every later getContext() call returns the same wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Only meaningful after the wrapper exists; until then it is false.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching again to the same activity passes; attaching to a different one throws, because
    // contextWrapper was made for the first.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // This overload has no reattach check; repeat calls reuse the wrapper and skip injection.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // While the fix is active, a detached fragment yields null here; with the fix disabled, it
    // yields the earlier wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values come from the context present at first attach and are never refreshed.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // The flag goes up first, so the second onAttach of a pair, or a retry after a failure, does
      // nothing.
      injected = true;
      ((NewsFeedFragmentInjector) generatedComponent()).injectNewsFeedFragment(((NewsFeedFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through this clone uses a wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /** Returns the component manager for this fragment, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;
}
