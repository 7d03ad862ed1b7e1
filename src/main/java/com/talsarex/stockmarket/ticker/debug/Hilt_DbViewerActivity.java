/*
 * Hooks DbViewerActivity into Hilt. The constructor registers a context-available listener, and
 * when it fires, inject() casts the component to DbViewerActivityInjector and passes this activity
 * in. The component comes from a manager built lazily and at most once, and that manager also
 * serves generatedComponent(). Injection happens once a context exists, not during construction.
 */
package com.talsarex.stockmarket.ticker.debug;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.viewbinding.ViewBinding;

import pa.BindingActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DbViewerActivity<T extends ViewBinding> extends BindingActivity<T> implements GeneratedComponentManagerHolder {
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Passes the superclass factory as the delegate to Hilt's activity factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // The unlocked check skips locking once the manager exists, and the locked recheck stops two
    // racing threads from each creating one.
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
   * Registering here queues injection before the activity has a context.
   */
  Hilt_DbViewerActivity() {
    registerInjection();
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so repeated callbacks or a failed injection are not retried.
      injected = true;
      ((DbViewerActivityInjector) generatedComponent()).injectDbViewerActivity(((DbViewerActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
