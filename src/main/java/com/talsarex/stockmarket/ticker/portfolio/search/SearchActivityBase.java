/*
 * Connects an activity to dependency injection: the constructor, through _initHiltInternal(),
 * registers a context-available listener that runs inject(), which casts the component of a lazily
 * built ActivityComponentManager to SearchActivityInjector and injects this instance as a
 * SearchActivity.
 */
package com.talsarex.stockmarket.ticker.portfolio.search;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchActivityBase<T extends ViewBinding> extends pa.BindingActivity<T> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  SearchActivityBase() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Runs inject() when a context becomes available rather than in the constructor, where the
    // activity has no context yet.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // Set before injecting, so later context callbacks skip the injector and a failed injection is
    // not retried.
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) generatedComponent()).injectSearchActivity((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the inner check stops
    // two threads each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
