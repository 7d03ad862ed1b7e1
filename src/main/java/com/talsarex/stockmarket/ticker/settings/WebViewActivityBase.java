package com.talsarex.stockmarket.ticker.settings;

import android.content.Context;

import androidx.lifecycle.e1_2;

import base.BindingActivity;
import mb.b_2;

public abstract class WebViewActivityBase<T extends o1.a_2>
    extends BindingActivity<T> implements b_2 {
	  private volatile jb.a_2 componentManager;
	  private final Object componentLock = new Object();
	  private boolean injected = false;

	  /**
	   * Double-checked locking. The field must stay volatile for the unlocked first read to be
	   * valid.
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
	  WebViewActivityBase() {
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
	    // At most one injection per instance, however many times this is called.
	    if (!injected) {
	      injected = true;
	      ((WebViewActivityInjector) f())
	          .injectWebViewActivity((WebViewActivity) mb.d_2.a(this));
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
