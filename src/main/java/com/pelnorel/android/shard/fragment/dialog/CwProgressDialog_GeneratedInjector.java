/*
 * Fragment component type for CwProgressDialog; it declares nothing, so nothing is injected.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface CwProgressDialog_GeneratedInjector {
}
