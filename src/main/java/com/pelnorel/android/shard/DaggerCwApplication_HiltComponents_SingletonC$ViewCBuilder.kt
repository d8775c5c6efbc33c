/*
 * Builds a view-level component: view() stores the View, and build() requires it to be set before
 * creating ViewCImpl from the singleton, activity-retained and activity parents, without passing
 * the view itself on.
 */
package com.pelnorel.android.shard

import android.view.View
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerCwApplication_HiltComponents_SingletonC$ViewCBuilder`(
        val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
        val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
        val activityCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`
) : ViewComponentBuilder {
    /**
     * Null until view() is called; view() returns this for chaining.
     */
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
        this.view = view
        return this
    }

    override fun build(): ViewComponent {
        // Throws IllegalStateException if view() was not called before build().
        Preconditions.checkBuilderRequirement(this.view, View::class.java)
        return `DaggerCwApplication_HiltComponents_SingletonC$ViewCImpl`(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }
}
