package com.talsarex.stockmarket.ticker.news;

import android.content.Context;

import androidx.lifecycle.e1_2;

import mb.b_2;

import o1.a_2;

import pa.BindingActivityBase;

public abstract class Hilt_GraphActivity<T extends a_2> extends BindingActivityBase<T> implements b_2 {
  @Override
  public final Object f() {
    return componentManager().f();
  }

  @Override
  public e1_2.b_2 r() {
    return ib.a_2.a(this,
            super.r());
  }

  protected jb.a_2 createComponentManager() {
    return new jb.a_2(this);
  }

  private final Object componentManagerLock = new Object();

  private volatile jb.a_2 componentManager;

  /** Returns the component manager for this activity, creating it on first use. */
  public final jb.a_2 componentManager() {
    // The volatile read here skips the lock once the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock keeps creation to one manager even when threads race.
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
    H(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Registration runs in the constructor, so each instance registers one injection callback.
   */
  Hilt_GraphActivity() {
    registerInjection();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so injection runs at most once, even if it throws.
      injected = true;
      ((GraphActivityInjector) f()).injectGraphActivity(((GraphActivity) mb.d_2.a(this)));
    }
  }
}
