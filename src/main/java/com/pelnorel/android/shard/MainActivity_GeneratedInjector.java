/*
 * Empty marker that the activity component is cast to when injecting MainActivity.
 */
package com.pelnorel.android.shard;

public interface MainActivity_GeneratedInjector {
}
