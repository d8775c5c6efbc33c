/*
 * A quadratic ease-in-out curve: input 0.25 gives 0.125, 0.5 gives 0.5 and 1.0 gives 1.0.
 */
package com.pelnorel.android.shard.misc

import android.view.animation.Interpolator

class EaseInOutQuadInterpolator : Interpolator {
    override fun getInterpolation(v: Float): Float {
        return (v / 1.0f * 2.0f).let { n ->
            if (n < 1.0f) {
                0.5f * n * n
            } else {
                -0.5f * (n.dec() * (n.dec() - 2.0f) - 1.0f)
            }
        }
    }
}
