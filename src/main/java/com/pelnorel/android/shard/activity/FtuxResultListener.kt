/*
 * Forwards a fragment result's bundle to one of three FtuxActivity steps. Mode 0 goes to
 * ftuxResultFirst, mode 1 to ftuxResultSecond, and any other mode to ftuxResultThird. The request
 * key is ignored.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FtuxResultListener(
    val activity: FtuxActivity,
    val mode: Int,
) : FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        with(mode) {
            when (this) {
                0 -> activity.apply {
                    // Each step runs in a coroutine on lifecycleScope, which is cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch {
                        ftuxResultFirst(bundle)
                    }
                }
                1 -> activity.apply {
                    lifecycleScope.launch {
                        ftuxResultSecond(bundle)
                    }
                }
                else -> activity.apply {
                    lifecycleScope.launch {
                        ftuxResultThird(bundle)
                    }
                }
            }
        }
    }
}
