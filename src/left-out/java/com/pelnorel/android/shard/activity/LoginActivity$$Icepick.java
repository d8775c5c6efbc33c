/*
 * Saves the activity's isLoginTypeSaml flag into the state Bundle and reads it back, with the
 * superclass handling its own state in both directions.
 */
package com.pelnorel.android.shard.activity;

import android.os.Bundle;

import icepick.Injector;

public class LoginActivity$$Icepick<T extends LoginActivity> extends Injector.Object<T> {
  private static final Injector.Helper helper = new Injector.Helper("com.pelnorel.android.shard.activity.LoginActivity$$Icepick.");

  @Override
  public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the flag keeps its initial false value and
    // super is not called either.
    if (state != null) {
      target.isLoginTypeSaml = helper.getBoolean(state, "mIsLoginTypeSaml");
      super.restore(target, state);
    }
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putBoolean(state, "mIsLoginTypeSaml", target.isLoginTypeSaml);
  }
}
