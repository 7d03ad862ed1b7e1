package com.talsarex.stockmarket.ticker.portfolio.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e1_2;

import jb.f_2;

import mb.b_2;

import pa.d_2;

public abstract class SearchFragmentBase<T extends o1.a_2> extends d_2<T> implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void T0(Activity activity) {
    super.T0(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when there is no wrapper yet, or when f_2.d of the existing
    // wrapper is this same activity.
    mb.c_2.c(wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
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
    // Null only when there is no base context and disableGetContext is false; otherwise the
    // wrapper is returned.
    if (super.V() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater g1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.g1(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  private void initContextWrapper() {
    // Built once; disableGetContext is fixed from the same first base context.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.V(), this);
      disableGetContext = fb.a_2.a(super.V());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set first, so the second attach override and any nested call skip injection.
      injected = true;
      ((SearchFragmentInjector) f()).injectSearchFragment((SearchFragment) mb.d_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return componentManager().f();
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public e1_2.b_2 r() {
    return ib.a_2.b(this, super.r());
  }
}
