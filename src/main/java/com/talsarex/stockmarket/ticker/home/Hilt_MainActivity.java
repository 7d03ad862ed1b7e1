/*
 * Base activity through which Hilt populates MainActivity's members. Construction only registers a
 * listener. Once a context becomes available, the listener calls inject(), which fetches the
 * component from a manager created lazily under a lock and hands it this activity.
 * generatedComponent() and the ViewModel factory draw on the same single manager.
 */
package com.talsarex.stockmarket.ticker.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import pa.BindingActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Whatever generatedComponent() returns must implement MainActivityInjector for inject() to succeed.
 */
public abstract class Hilt_MainActivity<T extends ViewBinding> extends BindingActivity<T> implements GeneratedComponentManagerHolder {
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which it receives as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private final Object componentManagerLock = new Object();

  /**
   * volatile lets threads that read outside the lock see the manager only once it is fully
   * assigned.
   */
  private volatile ActivityComponentManager componentManager;

  /** Returns the component manager for this activity, creating it on first use. */
  public final ActivityComponentManager componentManager() {
    // Double-checked: after the first creation no caller takes the lock, and the inner check keeps
    // racing callers from building a second manager.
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

  // Injects the activity as soon as a context is available.
  private void registerInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  Hilt_MainActivity() {
    registerInjection();
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first makes inject() a one-shot even when the call throws.
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity(((MainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
