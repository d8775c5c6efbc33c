/*
 * Fragment component type for ContactAddSearchRequestConfirmDialog; it declares no injection
 * method.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface ContactAddSearchRequestConfirmDialog_GeneratedInjector {
}
