package com.talsarex.stockmarket.ticker.news;

import android.content.Context;

import androidx.lifecycle.e1_2;

import mb.b_2;

import o1.a_2;

import pa.BindingActivityBase;

public abstract class Hilt_QuoteDetailActivity<T extends a_2> extends BindingActivityBase<T> implements b_2 {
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

  /**
   * volatile makes the unlocked null check see a fully constructed manager.
   */
  private volatile jb.a_2 componentManager;

  /** Returns the component manager for this activity, creating it on first use. */
  public final jb.a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so concurrent first calls still produce one manager.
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
  Hilt_QuoteDetailActivity() {
    registerInjection();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failed injection is never attempted again.
      injected = true;
      ((QuoteDetailActivityInjector) f()).injectQuoteDetailActivity(((QuoteDetailActivity) mb.d_2.a(this)));
    }
  }
}
