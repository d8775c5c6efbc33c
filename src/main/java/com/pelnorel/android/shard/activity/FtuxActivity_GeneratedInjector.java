/*
 * Has no members, so casting to it or implementing it adds no callable method.
 */
package com.pelnorel.android.shard.activity;

public interface FtuxActivity_GeneratedInjector {
}
