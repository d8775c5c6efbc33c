/*
 * Injects this receiver from the application's generated component on its first onReceive, and
 * later calls skip that work. The volatile injected flag with double-checked locking on lock keeps
 * two concurrent broadcasts from injecting twice.
 */
package com.pelnorel.android.shard.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DownloadReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          Application application = Contexts.getApplication(context.getApplicationContext());
          if (!(application instanceof GeneratedComponentManager)) {
            // This fails fast, because an application that is not a GeneratedComponentManager has
            // no component to cast to the injector.
            throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + application.getClass());
          }
          ((DownloadReceiver_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent())
              .inject((DownloadReceiver) this);
          // The flag is set only after inject returns, so a throwing injection leaves it false and
          // the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
