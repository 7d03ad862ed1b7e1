/*
 * Base for a view-binding activity wired to Hilt. The constructor registers a context-available
 * listener, and when it fires, WebViewActivity's fields are injected through
 * WebViewActivityInjector using the component of a lazily built ActivityComponentManager. A
 * subclass must be a WebViewActivity, as inject casts this to one.
 */
package com.talsarex.stockmarket.ticker.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import pa.BindingActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WebViewActivityBase<T extends ViewBinding>
    extends BindingActivity<T> implements GeneratedComponentManagerHolder {
	  /**
	   * Volatile for the double-checked locking in componentManager, so a manager created on one
	   * thread is seen fully built on another.
	   */
	  private volatile ActivityComponentManager componentManager;
	  private final Object componentLock = new Object();
	  private boolean injected = false;

	  public final ActivityComponentManager componentManager() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }

	  protected ActivityComponentManager createComponentManager() {
	    return new ActivityComponentManager(this);
	  }

	  // Injection runs once a context becomes available to the activity.
	  WebViewActivityBase() {
	    super();
	    registerInjectCallback();
	  }

	  private void registerInjectCallback() {
	    addOnContextAvailableListener(
	        new OnContextAvailableListener() {
	          @Override
	          public void onContextAvailable(Context context) {
	            inject();
	          }
	        });
	  }

	  protected void inject() {
	    if (!injected) {
	      // Keeps injection to one run even if the listener fires again; being set before the
	      // call, it also stops a throwing injection from repeating.
	      injected = true;
	      ((WebViewActivityInjector) generatedComponent())
	          .injectWebViewActivity((WebViewActivity) UnsafeCasts.unsafeCast(this));
	    }
	  }
	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }
	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    // View models requested from this activity go through Hilt's activity factory, which is
	    // handed the base factory.
	    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	  }
}
