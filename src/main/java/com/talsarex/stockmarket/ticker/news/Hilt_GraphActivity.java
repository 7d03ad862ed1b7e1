/*
 * Connects GraphActivity to Hilt. The constructor adds a listener that calls inject() when a
 * context becomes available. inject() casts the component obtained from a lazily built manager to
 * GraphActivityInjector and hands it this activity. That one manager also answers
 * generatedComponent(), and getDefaultViewModelProviderFactory routes ViewModel creation through
 * Hilt.
 */
package com.talsarex.stockmarket.ticker.news;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import pa.BindingActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GraphActivity<T extends ViewBinding> extends BindingActivity<T> implements GeneratedComponentManagerHolder {
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called at most once per instance, from componentManager(), while holding componentManagerLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /** Returns the component manager for this activity, creating it on first use. */
  public final ActivityComponentManager componentManager() {
    // Reading the volatile field without the lock is the fast path; the second test inside the
    // lock prevents duplicate creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Stays true after the first inject(), which makes later context callbacks no-ops.
   */
  private boolean injected = false;

  // Injects the activity as soon as a context is available.
  private void registerInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  Hilt_GraphActivity() {
    registerInjection();
  }

  protected void inject() {
    // The flag flips before the cast, so injection is not attempted again after an exception
    // there.
    if (!injected) {
      injected = true;
      ((GraphActivityInjector) generatedComponent()).injectGraphActivity(((GraphActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
