/*
 * Supplies view model creation extras from a lazily resolved owner. It uses the owner's default
 * extras when the owner has a default factory, otherwise CreationExtras.Empty.
 */
package com.pelnorel.android.shard.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val o = owner.value
        return if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
