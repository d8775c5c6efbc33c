/*
 * Declares no methods; Hilt_WildWestActivity$1 only casts its component to this type.
 */
package com.pelnorel.android.shard.activity;

public interface WildWestActivity_GeneratedInjector
   {
   }
