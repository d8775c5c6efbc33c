/*
 * Loading indicator that inflates its layout and starts all of its animations in the constructor.
 * The root spins with one rotation, and four child views each run a translation animation. No stop
 * call is shown, so the animations run for as long as the views keep them.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import com.pelnorel.android.shard.legacy.databinding.ViewLoadingBinding
import com.pelnorel.android.shard.misc.EaseInOutQuintInterpolator
import jp.ecstudio.chatworkandroid.R

/**
 * くるくる回っているやつ用のカスタムビュー
 */
class CwLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    init {
        val binding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)

        val rootAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate)
        // A linear interpolator keeps the spin at a constant speed, with no easing at the ends of
        // each cycle.
        rootAnimation.interpolator = LinearInterpolator()
        binding.loadingRoot.startAnimation(rootAnimation)

        val leftAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_top_translate)
        // The four translations share the ease-in-out quint interpolator, so each piece starts and
        // stops slowly.
        leftAnimation.interpolator = EaseInOutQuintInterpolator()
        binding.loadingLeft.startAnimation(leftAnimation)

        val rightAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_right_translate)
        rightAnimation.interpolator = EaseInOutQuintInterpolator()
        // Each animation is paired with a view by the code, not by the local variable names.
        // loadingBottom runs loading_right_translate, loadingTop runs loading_bottom_translate,
        // and loadingRight runs loading_left_translate.
        binding.loadingBottom.startAnimation(rightAnimation)

        val bottomAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_bottom_translate)
        bottomAnimation.interpolator = EaseInOutQuintInterpolator()
        binding.loadingTop.startAnimation(bottomAnimation)

        val topAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_left_translate)
        topAnimation.interpolator = EaseInOutQuintInterpolator()
        binding.loadingRight.startAnimation(topAnimation)
    }
}
