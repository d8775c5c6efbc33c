/*
 * Single-method injector contract that receives an InvitationLinkActivity instance to inject.
 */
package com.pelnorel.android.shard.activity;

public interface InvitationLinkActivity_GeneratedInjector
   {
    void inject(InvitationLinkActivity invitationLinkActivity);
   }
