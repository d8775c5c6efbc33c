/*
 * Declares no methods, so this interface only names a type.
 */
package com.pelnorel.android.shard.fragment;

public interface PassCodeSettingsConfirmFragment_GeneratedInjector {
}
