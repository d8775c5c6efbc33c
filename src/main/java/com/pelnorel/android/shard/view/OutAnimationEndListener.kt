/*
 * Ends the switcher's busy state when the old text finishes sliding out, and reports whether the
 * count fell to zero.
 */
package com.pelnorel.android.shard.view

import android.view.animation.Animation

class OutAnimationEndListener(val switcher: NumberTextSwitcher) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {
        switcher.updateTextColor()
    }

    override fun onAnimationEnd(animation: Animation?) {
        switcher.apply {
            animationFinished = true
            // A count of 0 here calls downToZeroListener; any other count calls
            // animationEndListener.
            if (currentNumber == 0) {
                downToZeroListener()
            } else {
                // 0から数字になるのではない場合に呼ばれる
                animationEndListener()
            }
        }
    }
}
