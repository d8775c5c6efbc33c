/*
 * Shows a reaction count that slides between values, capped at 999. setText parses and clamps the
 * value, skips unchanged values and sets a count from zero directly. Otherwise it loads slide
 * animations whose listeners toggle animationFinished and fire the zero or end callbacks. The text
 * color depends on myReaction.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.ecstudio.chatworkandroid.R

/**
 * Default no-op callbacks, so the listeners can call them without null checks.
 */
private object EmptyDownToZeroListener : () -> Unit {
    override fun invoke() {
    }
}

private object EmptyAnimationEndListener : () -> Unit {
    override fun invoke() {
    }
}

class NumberTextSwitcher(context: Context?, attrs: AttributeSet?) : TextSwitcher(context, attrs) {

    companion object {
        // 表示する最大値
        private const val REACTION_MAX = 999
    }

    var downToZeroListener: () -> Unit = EmptyDownToZeroListener

    var animationEndListener: () -> Unit = EmptyAnimationEndListener

    var myReaction = false

    /**
     * False from the in-animation's start until the out-animation ends; setText ignores input
     * meanwhile.
     */
    var animationFinished = true

    fun updateTextColor() {
        (currentView as? TextView)?.let { view ->
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (myReaction) R.color.black_white else R.color.gray_085_white_alpha_85
                )
            )
        }
    }

    /**
     * Reads the shown text back as a number; empty or non-numeric text counts as 0.
     */
    val currentNumber: Int
        get() = (currentView as? TextView)?.text?.toString()?.toIntOrNull() ?: 0

    override fun setCurrentText(text: CharSequence?) {
        super.setCurrentText(text)
        updateTextColor()
    }

    override fun setText(text: CharSequence?) {
        if (!animationFinished) {
            return
        }
        // Non-numeric input is ignored; values above 999 are clamped, so 1200 shows as 999.
        val number = text?.toString()?.toIntOrNull() ?: return
        val t = number.takeIf { it <= REACTION_MAX } ?: REACTION_MAX

        val current = currentNumber
        if (t == current) {
            return
        }
        if (current == 0) {
            // 0から数字になる場合は、アニメーションなしで表示
            setCurrentText(t.toString())
        } else {
            // When myReaction is false the bottom slide animations are used, otherwise the top
            // ones.
            val upward = !myReaction
            inAnimation = AnimationUtils.loadAnimation(context, if (upward) R.anim.slide_in_bottom else R.anim.slide_in_top)
            outAnimation = AnimationUtils.loadAnimation(context, if (upward) R.anim.slide_out_bottom else R.anim.slide_out_top)
            inAnimation.setAnimationListener(InAnimationStartListener(this))
            outAnimation.setAnimationListener(OutAnimationEndListener(this))

            super.setText(t.toString())
        }
    }
}
