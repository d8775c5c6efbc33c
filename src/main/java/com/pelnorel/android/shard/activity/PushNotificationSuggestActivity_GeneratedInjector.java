/*
 * Single-method injector contract that receives a PushNotificationSuggestActivity instance to
 * inject.
 */
package com.pelnorel.android.shard.activity;

public interface PushNotificationSuggestActivity_GeneratedInjector
   {
    void inject(PushNotificationSuggestActivity pushNotificationSuggestActivity);
   }
