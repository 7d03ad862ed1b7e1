package com.talsarex.stockmarket.ticker.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e1_2;

import mb.b_2;

import o1.a_2;

import pa.BindingFragment;

public abstract class Hilt_NewsFeedFragment<T extends a_2> extends BindingFragment<T> implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  @Override
  public void T0(Activity activity) {
    super.T0(activity);
    // Captured before initContextWrapper; a non-null wrapper must belong to the same activity, or
    // the check fails with the retained-fragment message.
    ContextWrapper wrapper = contextWrapper;
    mb.c_2.c(
        wrapper == null || jb.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both attach overrides call inject(); only the first call injects.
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
    // A null base context gives null unless disableGetContextFix was set when the wrapper was
    // built.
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
    // Runs once; the wrapper and disableGetContextFix keep their first values for the fragment's
    // life.
    if (contextWrapper == null) {
      contextWrapper = jb.f_2.b(super.V(), this);
      disableGetContextFix = fb.a_2.a(super.V());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewsFeedFragmentInjector) f()).injectNewsFeedFragment(((NewsFeedFragment) mb.d_2.a(this)));
    }
  }

  @Override
  public LayoutInflater g1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.g1(savedInstanceState);
    // The inflater from super is left as is; a clone bound to the new context is returned.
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
      // Locking happens only while the manager is still null; the recheck prevents a second
      // creation.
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
