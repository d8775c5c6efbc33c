/*
 * Fragment component type for CwLiveCallConfirmDialog; it has no members, so nothing is injected.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface CwLiveCallConfirmDialog_GeneratedInjector {
}
