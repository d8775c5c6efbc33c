/*
 * A fade from opaque to transparent lasting pauseTimeInMillis, with optional start and end
 * callbacks that default to doing nothing.
 */
package com.pelnorel.android.shard.misc

import android.view.animation.Animation
import android.view.animation.AlphaAnimation

class FadeOutAnimation(
    pauseTimeInMillis: Long,
    private val onAnimationStarted: () -> Unit = {},
    private val onAnimationFinished: () -> Unit = {}
) : AlphaAnimation(1.0f, 0.0f) {
    // A negative pauseTimeInMillis makes setDuration throw IllegalArgumentException. Setting
    // another listener later replaces this one and drops both callbacks.
    init {
        duration = pauseTimeInMillis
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
