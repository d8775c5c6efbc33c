/*
 * Picks the view model factory from a lazily resolved owner, using the owner's default factory
 * when it provides one.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value forces the lazy owner on first use, so the owner must be resolvable
        // by the time the factory is first requested.
        val o = owner.value
        // Falls back to the fragment's factory when the owner provides none
        return (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
