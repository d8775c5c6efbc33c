/*
 * Member-less marker interface for preference initializer implementations.
 */
package com.pelnorel.android.shard.misc

interface PreferenceInitializer
