/*
 * Abstract Provider declaring nothing itself; a concrete subclass supplies get().
 */
package com.pelnorel.android.shard.di;

import dagger.internal.Provider;

public abstract class PreferencesModule_ProvideSharedPreferencesFactory implements Provider {
}
