/*
 * Connects an activity to dependency injection: the constructor registers a context-available
 * listener whose callback runs inject(), which lazily builds an ActivityComponentManager, casts
 * its component to AddAlertsInjector and passes this instance as an AddAlertsActivity.
 */
package com.talsarex.stockmarket.ticker.portfolio;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddAlertsActivityBase<T extends ViewBinding> extends pa.BindingActivity<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AddAlertsActivityBase() {
    super();
    // Injects as soon as a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two racing threads from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a repeated callback does nothing and a throwing injector
      // is not retried; the cast below fails unless this object is an AddAlertsActivity.
      injected = true;
      ((AddAlertsInjector) generatedComponent()).injectAddAlertsActivity((AddAlertsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
