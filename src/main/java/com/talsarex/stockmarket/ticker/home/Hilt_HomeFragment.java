package com.talsarex.stockmarket.ticker.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e1_2;

import mb.b_2;

import o1.a_2;

import pa.BindingFragment;

public abstract class Hilt_HomeFragment<T extends a_2> extends BindingFragment<T> implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  @Override
  public void T0(Activity activity) {
    super.T0(activity);
    // Read before initContextWrapper sets it. Null means first attach; otherwise it must wrap this
    // same activity or the check fails.
    ContextWrapper wrapper = contextWrapper;
    mb.c_2.c(
        wrapper == null || jb.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both attach overrides call inject(); the injected flag makes the later call do nothing.
    inject();
  }

  @Override
  public void U0(Context context) {
    super.U0(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context V() {
    // Unless disableGetContextFix is set, a null base context gives null rather than a wrapper.
    if (super.V() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object f() {
    return componentManager().f();
  }

  protected jb.f_2 createComponentManager() {
    return new jb.f_2(this);
  }

  private void initContextWrapper() {
    // Built once. Later attaches keep the first wrapper and the first disableGetContextFix value.
    if (contextWrapper == null) {
      contextWrapper = jb.f_2.b(super.V(), this);
      disableGetContextFix = fb.a_2.a(super.V());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) f()).injectHomeFragment(((HomeFragment) mb.d_2.a(this)));
    }
  }

  @Override
  public LayoutInflater g1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.g1(savedInstanceState);
    // cloneInContext returns a copy bound to the new context, leaving the inflater from super
    // unchanged.
    return inflater.cloneInContext(jb.f_2.c(inflater, this));
  }

  @Override
  public e1_2.b_2 r() {
    return ib.a_2.b(this,
            super.r());
  }

  private final Object componentManagerLock = new Object();

  private volatile jb.f_2 componentManager;

  /** Returns the component manager for this fragment, creating it on first use. */
  public final jb.f_2 componentManager() {
    if (componentManager == null) {
      // The lock plus the second null check make sure only one manager is ever created.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;
}
