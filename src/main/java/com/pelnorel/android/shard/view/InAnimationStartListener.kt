/*
 * Marks the switcher busy as new text slides in, and recolors that text.
 */
package com.pelnorel.android.shard.view

import android.view.animation.Animation

class InAnimationStartListener(val switcher: NumberTextSwitcher) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {
        // While this is false, NumberTextSwitcher.setText drops new values.
        switcher.animationFinished = false
        switcher.updateTextColor()
    }
}
