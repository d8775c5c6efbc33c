/*
 * Declares the single method that injects dependencies into an Auth0LoginActivity.
 */
package com.pelnorel.android.shard.activity;

public interface Auth0LoginActivity_GeneratedInjector {
  void inject(Auth0LoginActivity auth0LoginActivity);
}
