/*
 * Base for a view-binding activity wired to Hilt. Its constructor adds a listener, and once the
 * activity has a context, that listener injects WidgetSettingsActivity's fields through
 * WidgetSettingsActivityInjector, using the component from an ActivityComponentManager built on
 * first use. Subclasses must be WidgetSettingsActivity, since inject casts this to that type.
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

public abstract class WidgetSettingsActivityBase<T extends ViewBinding>
    extends BindingActivity<T> implements GeneratedComponentManagerHolder {
	  /**
	   * Volatile so the double-checked locking in componentManager publishes a fully built manager
	   * to every thread that reads it.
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
	  WidgetSettingsActivityBase() {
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
	      // Raised before the call, so injection runs at most once, even if the listener fires
	      // again or the call throws.
	      injected = true;
	      ((WidgetSettingsActivityInjector) generatedComponent())
	          .injectWidgetSettingsActivity((WidgetSettingsActivity) UnsafeCasts.unsafeCast(this));
	    }
	  }
	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }
	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    // Requests for view models from this activity pass through Hilt's activity factory, which
	    // gets the base factory too.
	    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	  }
}
