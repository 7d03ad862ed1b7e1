package com.talsarex.stockmarket.ticker.debug;

import android.content.Context;

import androidx.lifecycle.e1_2;

import mb.b_2;

import o1.a_2;

import pa.BindingActivity;

public abstract class Hilt_DbViewerActivity<T extends a_2> extends BindingActivity<T> implements b_2 {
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

  /**
   * Used only for the first creation; later calls read the volatile field without locking.
   */
  private final Object componentManagerLock = new Object();

  private volatile jb.a_2 componentManager;

  /** Returns the component manager for this activity, creating it on first use. */
  public final jb.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads that both saw null still create only one
        // manager.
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
   * Registration runs in the constructor, so each instance registers the injection callback
   * exactly once.
   */
  Hilt_DbViewerActivity() {
    registerInjection();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a nested or failed injection is never retried.
      injected = true;
      ((DbViewerActivityInjector) f()).injectDbViewerActivity(((DbViewerActivity) mb.d_2.a(this)));
    }
  }
}
