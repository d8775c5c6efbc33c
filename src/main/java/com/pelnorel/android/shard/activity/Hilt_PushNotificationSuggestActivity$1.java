/*
 * Performs the one-time injection of PushNotificationSuggestActivity when its context becomes
 * available, using the activity's public injected flag and generatedComponent() directly.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PushNotificationSuggestActivity$1 implements OnContextAvailableListener {
  public final Hilt_PushNotificationSuggestActivity activity;

  public Hilt_PushNotificationSuggestActivity$1(PushNotificationSuggestActivity activity) {
  this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_PushNotificationSuggestActivity target = this.activity;
    // Because the flag is raised before injecting, a second callback, or one after a failed
    // injection, skips the injector.
    if (!target.injected) {
      target.injected = true;
      ((PushNotificationSuggestActivity_GeneratedInjector) target.generatedComponent()).inject((PushNotificationSuggestActivity) target);
    }
  }
}
