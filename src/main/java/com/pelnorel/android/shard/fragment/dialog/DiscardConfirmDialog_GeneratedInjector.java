/*
 * Component type for DiscardConfirmDialog that declares no injection method at all.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface DiscardConfirmDialog_GeneratedInjector {
}
