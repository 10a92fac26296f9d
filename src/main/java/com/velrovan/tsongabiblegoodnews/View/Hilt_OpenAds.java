package com.velrovan.tsongabiblegoodnews.view;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of OpenAds in the form Hilt generates for a @HiltAndroidApp application: it builds the
 * singleton component (DaggerOpenAds_HiltComponents_SingletonC, written by Dagger's processor from
 * OpenAds_HiltComponents) and injects the application before its onCreate runs.
 */
public abstract class Hilt_OpenAds extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerOpenAds_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_OpenAds.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((OpenAds_GeneratedInjector) generatedComponent()).injectOpenAds(UnsafeCasts.<OpenAds>unsafeCast(this));
    }
  }
}
