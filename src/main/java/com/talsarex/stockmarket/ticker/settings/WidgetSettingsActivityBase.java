package com.talsarex.stockmarket.ticker.settings;

import android.content.Context;

import androidx.lifecycle.e1_2;

import base.BindingActivity;
import mb.b_2;

public abstract class WidgetSettingsActivityBase<T extends o1.a_2>
    extends BindingActivity<T> implements b_2 {
	  private volatile jb.a_2 componentManager;
	  private final Object componentLock = new Object();
	  private boolean injected = false;

	  /**
	   * Double-checked locking. Volatile plus the lock give a single manager across threads.
	   */
	  public final jb.a_2 getComponentManager() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }

	  protected jb.a_2 createComponentManager() {
	    return new jb.a_2(this);
	  }

	  // Injection runs once a context becomes available to the activity.
	  WidgetSettingsActivityBase() {
	    super();
	    registerInjectCallback();
	  }

	  private void registerInjectCallback() {
	    H(
	        new e.b_2() {
	          @Override
	          public void a(Context context) {
	            inject();
	          }
	        });
	  }

	  protected void inject() {
	    // The flag allows one injection per instance. It is set first, so a failed injection is
	    // not repeated.
	    if (!injected) {
	      injected = true;
	      ((WidgetSettingsActivityInjector) f())
	          .injectWidgetSettingsActivity((WidgetSettingsActivity) mb.d_2.a(this));
	    }
	  }
	  @Override
	  public final Object f() {
	    return getComponentManager().f();
	  }
	  @Override
	  public e1_2.b_2 r() {
	    return ib.a_2.a(this, super.r());
	  }
}
