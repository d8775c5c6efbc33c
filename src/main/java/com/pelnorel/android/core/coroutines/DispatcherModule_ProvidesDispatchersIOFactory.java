/*
 * Static provider for the IO dispatcher: it null-checks the module argument, casts
 * Dispatchers.getIO() to DefaultIoScheduler, and checks the result is non-null before returning
 * it.
 */
package com.pelnorel.android.core.coroutines;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public abstract class DispatcherModule_ProvidesDispatchersIOFactory implements Provider {
    public static DefaultIoScheduler provideIoDispatcher(DispatcherModule dispatcherModule) {
        dispatcherModule.getClass();
        DefaultIoScheduler ioDispatcher = (DefaultIoScheduler) Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        return ioDispatcher;
    }
}
