/*
 * Empty marker that the singleton component is cast to before injecting CwApplication.
 */
package com.pelnorel.android.shard;

public interface CwApplication_GeneratedInjector {
}
