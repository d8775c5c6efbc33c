/*
 * Builds a fragment-level component in two steps: fragment() stores the Fragment, then build()
 * checks that it was set. build() creates new AccountSettingUrlProviderModule and
 * FragmentScopedInAppUpdateEventHandlerModule instances and passes them to FragmentCImpl, along
 * with the singleton, activity-retained and activity parents and the fragment.
 */
package com.pelnorel.android.shard

import androidx.fragment.app.Fragment
import com.pelnorel.android.feature.inappupdate.di.FragmentScopedInAppUpdateEventHandlerModule
import com.pelnorel.android.shard.di.AccountSettingUrlProviderModule
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerCwApplication_HiltComponents_SingletonC$FragmentCBuilder`(
        val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
        val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
        val activityCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`
) : FragmentComponentBuilder {
    /**
     * Stays null until fragment() is called; each later call overwrites the last value.
     */
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = fragment
        return this
    }

    override fun build(): FragmentComponent {
        // Throws IllegalStateException when fragment() was never called, which also keeps the
        // fragment!! below from failing.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment::class.java)
        val accountSettingUrlProviderModule: AccountSettingUrlProviderModule = AccountSettingUrlProviderModule()
        val fragmentScopedInAppUpdateEventHandlerModule: FragmentScopedInAppUpdateEventHandlerModule = FragmentScopedInAppUpdateEventHandlerModule()
        // Argument order follows the FragmentCImpl constructor: three parents, then the two
        // modules, then the fragment.
        return `DaggerCwApplication_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl, activityRetainedCImpl, activityCImpl, accountSettingUrlProviderModule, fragmentScopedInAppUpdateEventHandlerModule, fragment!!)
    }
}
