/*
 * Gives QuoteDetailActivity Hilt injection. The constructor injects nothing and only registers a
 * listener; the first context-available callback runs inject(), which casts the component to
 * QuoteDetailActivityInjector and passes this activity. The component is held by a manager created
 * on first use under double-checked locking, and that manager is shared with generatedComponent()
 * and the ViewModel factory.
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

public abstract class Hilt_QuoteDetailActivity<T extends ViewBinding> extends BindingActivity<T> implements GeneratedComponentManagerHolder {
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory goes in as the delegate for Hilt's activity-scoped factory.
    return DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /** Returns the component manager for this activity, creating it on first use. */
  public final ActivityComponentManager componentManager() {
    // Fast unlocked read once the manager is created; the locked recheck ensures two threads never
    // each build a manager.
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

  /**
   * Injection is queued at construction, ahead of the context becoming available.
   */
  Hilt_QuoteDetailActivity() {
    registerInjection();
  }

  protected void inject() {
    if (!injected) {
      // Set first, so any later or failed call is a no-op.
      injected = true;
      ((QuoteDetailActivityInjector) generatedComponent()).injectQuoteDetailActivity(((QuoteDetailActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
