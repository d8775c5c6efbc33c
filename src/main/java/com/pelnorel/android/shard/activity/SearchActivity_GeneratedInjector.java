/*
 * Hilt_SearchActivity casts its component to this type to inject a SearchActivity.
 */
package com.pelnorel.android.shard.activity;

public interface SearchActivity_GeneratedInjector
   {
    void inject(SearchActivity searchActivity);
   }
