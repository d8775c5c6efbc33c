/*
 * Returns the fragment given at construction on every call.
 */
package com.pelnorel.android.shard.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
