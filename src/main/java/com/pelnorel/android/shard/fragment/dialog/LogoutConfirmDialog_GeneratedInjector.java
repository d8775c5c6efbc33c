/*
 * Hilt injector with one method that injects a LogoutConfirmDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface LogoutConfirmDialog_GeneratedInjector {
  void inject(LogoutConfirmDialog logoutConfirmDialog);
}
