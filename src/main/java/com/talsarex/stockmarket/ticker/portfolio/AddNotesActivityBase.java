package com.talsarex.stockmarket.ticker.portfolio;

import android.content.Context;

import androidx.lifecycle.e1_2;

import mb.b_2;
import mb.d_2;

public abstract class AddNotesActivityBase<T extends o1.a_2> extends pa.a_2<T>
    implements b_2 {
  /**
   * volatile lets the double-checked creation in componentManager() publish a fully built manager
   * to other threads.
   */
  private volatile jb.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AddNotesActivityBase() {
    super();
    // Injects as soon as a context becomes available.
    H(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final jb.a_2 componentManager() {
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
  public final Object f() {
    return componentManager().f();
  }

  @Override
  public e1_2.b_2 r() {
    return ib.a_2.a(this, super.r());
  }

  protected jb.a_2 createComponentManager() {
    return new jb.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a nested call is skipped and a failed injection is not retried.
      injected = true;
      ((AddNotesInjector) f()).injectAddNotesActivity((AddNotesActivity) d_2.a(this));
    }
  }
}
