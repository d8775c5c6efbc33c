/*
 * A quintic ease-in-out curve: input 0.25 gives 0.015625, 0.5 gives 0.5 and 1.0 gives 1.0.
 */
package com.pelnorel.android.shard.misc

import android.view.animation.Interpolator

class EaseInOutQuintInterpolator : Interpolator {
    override fun getInterpolation(v: Float): Float {
        val n = v / 1f * 2
        return if (n < 1f) 0.5f * n * n * n * n * n
        else 0.5f * ((n - 2) * (n - 2) * (n - 2) * (n - 2) * (n - 2) + 2)
    }
}
