package com.pelnorel.android.core.coroutines;

import dagger.internal.Provider;

/**
 * Abstract with no members, so this class cannot be instantiated or provide a value itself.
 */
public abstract class DispatcherModule_ProvidesDispatchersDefaultFactory implements Provider {
}
