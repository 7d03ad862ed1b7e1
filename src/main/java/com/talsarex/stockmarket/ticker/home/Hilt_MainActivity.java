package com.talsarex.stockmarket.ticker.home;

import android.content.Context;

import androidx.lifecycle.e1_2;

import mb.b_2;

import o1.a_2;

import pa.BindingActivity;

/**
 * Whatever f() returns must implement MainActivityInjector for inject() to succeed.
 */
public abstract class Hilt_MainActivity<T extends a_2> extends BindingActivity<T> implements b_2 {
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
    // The volatile field lets this unlocked check see only a fully built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so racing threads still create a single manager.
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

  Hilt_MainActivity() {
    registerInjection();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so an exception during injection leaves the activity uninjected for
      // good.
      injected = true;
      ((MainActivityInjector) f()).injectMainActivity(((MainActivity) mb.d_2.a(this)));
    }
  }
}
