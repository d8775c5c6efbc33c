/*
 * Hilt_WelcomeActivity$1 casts the component to this type and calls inject with the
 * WelcomeActivity.
 */
package com.pelnorel.android.shard.activity;

public interface WelcomeActivity_GeneratedInjector
   {
    void inject(WelcomeActivity welcomeActivity);
   }
