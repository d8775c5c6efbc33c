/*
 * Single method through which a MyTaskFragment receives its injected fields.
 */
package com.pelnorel.android.shard.fragment;

public interface MyTaskFragment_GeneratedInjector {
  void injectMembers(MyTaskFragment myTaskFragment);
}
