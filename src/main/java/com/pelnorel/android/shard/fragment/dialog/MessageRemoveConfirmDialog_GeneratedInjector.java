/*
 * Interface for MessageRemoveConfirmDialog that declares no methods, so it offers no inject call.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface MessageRemoveConfirmDialog_GeneratedInjector {
}
