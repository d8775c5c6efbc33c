package com.pelnorel.android.core.coroutines;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Abstract, so this class cannot be instantiated or provide a value itself; the component calls the
 * static method.
 */
public abstract class DispatcherModule_ProvidesDispatchersDefaultFactory implements Provider {
    /**
     * Returns the dispatcher held by Dispatchers; the module argument is only null-checked, never
     * otherwise used.
     */
    public static CoroutineDispatcher provideDefaultDispatcher(DispatcherModule dispatcherModule) {
        // getClass throws NullPointerException when the module is null.
        dispatcherModule.getClass();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Preconditions.checkNotNullFromProvides(defaultDispatcher);
        return defaultDispatcher;
    }
}
