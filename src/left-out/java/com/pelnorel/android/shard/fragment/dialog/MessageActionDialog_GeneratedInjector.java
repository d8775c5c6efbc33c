/*
 * Declares the single injection method that Hilt_MessageActionDialog calls, after casting its
 * generated component to this interface, to fill a MessageActionDialog's fields.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface MessageActionDialog_GeneratedInjector {
  void inject(MessageActionDialog messageActionDialog);
}
