/*
 * Has no methods, so it contributes only a type name.
 */
package com.pelnorel.android.shard.fragment;

public interface PassCodeSettingsFragment_GeneratedInjector {
}
