/*
 * Single-method injector contract that receives a MemberRequestListActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface MemberRequestListActivity_GeneratedInjector
   {
    void inject(MemberRequestListActivity memberRequestListActivity);
   }
