package com.velrovan.tsongabiblegoodnews.readingplan_reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of OnCompletedBroadcastReceiver in the form Hilt generates for an @AndroidEntryPoint receiver: the first
 * broadcast injects the receiver from the application's singleton component.
 */
public abstract class Hilt_OnCompletedBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((OnCompletedBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectOnCompletedBroadcastReceiver(UnsafeCasts.<OnCompletedBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
