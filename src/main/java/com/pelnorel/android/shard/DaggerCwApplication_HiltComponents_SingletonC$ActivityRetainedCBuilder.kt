/*
 * Builds the activity-retained component once a SavedStateHandleHolder has been supplied; build()
 * only checks that the holder was set and then creates the component from the singleton component
 * alone.
 */
package com.pelnorel.android.shard

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

internal class `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
        private val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Accepts null, but build() then throws, so a non-null holder must be passed before build().
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?): ActivityRetainedComponentBuilder {
        this.savedStateHandleHolder = savedStateHandleHolder
        return this
    }

    override fun build(): ActivityRetainedComponent {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
        // The holder only has to be present; it is not passed to the component.
        return `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
    }
}
