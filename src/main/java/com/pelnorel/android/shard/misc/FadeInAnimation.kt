/*
 * A 200 ms fade from transparent to opaque that calls the given callback when the animation
 * starts.
 */
package com.pelnorel.android.shard.misc

import android.view.animation.Animation
import android.view.animation.AlphaAnimation

class FadeInAnimation(
    private val onAnimationStarted: () -> Unit
) : AlphaAnimation(0.0f, 1.0f) {
    private val onAnimationFinished: () -> Unit = {}

    /**
     * The listener is installed at construction, so a later setAnimationListener call replaces it
     * and the start callback no longer runs.
     */
    init {
        duration = 200L
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationFinished()
            }

            override fun onAnimationStart(animation: Animation?) {
                onAnimationStarted()
            }
        })
    }
}
