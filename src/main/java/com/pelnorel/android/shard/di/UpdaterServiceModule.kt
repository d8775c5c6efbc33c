/*
 * Declares an empty internal class with no members, bindings or state.
 */
package com.pelnorel.android.shard.di

internal class UpdaterServiceModule
