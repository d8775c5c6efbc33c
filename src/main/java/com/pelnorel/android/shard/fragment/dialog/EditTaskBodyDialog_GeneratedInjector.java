/*
 * Component type for EditTaskBodyDialog that declares no injection method at all.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface EditTaskBodyDialog_GeneratedInjector {
}
