/*
 * Adapts a fragment-returning function into a view model store owner supplier, calling it again on
 * each invocation.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProvider: () -> Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
