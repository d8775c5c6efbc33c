/*
 * Activity-retained component that creates activity component builders tied to itself and to the
 * singleton component, and hands out a retained lifecycle object through a cached provider.
 */
package com.pelnorel.android.shard

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider

internal class `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
        private val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `CwApplication_HiltComponents$ActivityRetainedC`() {
    /**
     * Self-reference, passed as the activity-retained parent of each activity component builder.
     */
    private val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

    // One RetainedLifecycleImpl is created lazily and shared for this component
    private val lifecycleProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>())

    /**
     * Each call returns a new builder, so each activity gets its own builder state.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder {
        return `DaggerCwApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)
    }

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
        // The cast is needed because the provider is untyped; the object it returns is a
        // RetainedLifecycleImpl.
        return lifecycleProvider.get() as ActivityRetainedLifecycle
    }

    /**
     * Creates a new RetainedLifecycleImpl on every get(); only the DoubleCheck wrapper above makes
     * it single per component.
     */
    class SwitchingProvider<T> : Provider<T> {
        override fun get(): T {
            return RetainedLifecycleImpl() as T
        }
    }
}
