package com.talsarex.stockmarket.ticker.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e1_2;

import base.BindingFragment;
import mb.b_2;

public abstract class SettingsFragmentBase<T extends o1.a_2>
    extends BindingFragment<T> implements b_2 {
	  /**
	   * The wrapper and the flag are set together, once, by ensureContextWrapper.
	   */
	  private ContextWrapper contextWrapper;
	  private boolean contextFromParent;
	  private volatile jb.f_2 componentManager;
	  private final Object componentLock = new Object();
	  private boolean injected = false;

	  private void ensureContextWrapper() {
	    if (contextWrapper == null) {
	      contextWrapper = jb.f_2.b(super.V(), this);
	      contextFromParent = fb.a_2.a(super.V());
	    }
	  }

	  /**
	   * Double-checked locking. Without volatile, the unlocked read could see a partly built
	   * manager.
	   */
	  public final jb.f_2 getComponentManager() {
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }

	  protected jb.f_2 createComponentManager() {
	    return new jb.f_2(this);
	  }

	  // Injects the fields only on the first attach.
	  protected void inject() {
	    // The flag is set before injecting, so a repeat attach or an exception never causes a
	    // second injection.
	    if (!injected) {
	      injected = true;
	      ((SettingsFragmentInjector) f()).injectSettingsFragment((SettingsFragment) mb.d_2.a(this));
	    }
	  }

	  @Override
	  public void T0(Activity activity) {
	    super.T0(activity);
	    // Read before the wrapper is made, so a first attach always passes the check.
	    ContextWrapper wrapper = contextWrapper;
	    mb.c_2.c(
	        wrapper == null || jb.f_2.d(wrapper) == activity,
	        "onAttach called multiple times with different Context! "
	            + "Hilt Fragments should not be retained.");
	    ensureContextWrapper();
	    inject();
	  }

	  @Override
	  public void U0(Context context) {
	    super.U0(context);
	    ensureContextWrapper();
	    inject();
	  }

	  @Override
	  public Context V() {
	    // Null only when the parent context is null and the flag is false. Otherwise the cached
	    // wrapper from the first call is returned.
	    if (super.V() == null && !contextFromParent) {
	      return null;
	    }
	    ensureContextWrapper();
	    return contextWrapper;
	  }

	  @Override
	  public final Object f() {
	    return getComponentManager().f();
	  }

	  @Override
	  public LayoutInflater g1(Bundle savedInstanceState) {
	    LayoutInflater inflater = super.g1(savedInstanceState);
	    return inflater.cloneInContext(jb.f_2.c(inflater, this));
	  }

	  @Override
	  public e1_2.b_2 r() {
	    return ib.a_2.b(this, super.r());
	  }
}
