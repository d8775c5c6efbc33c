/*
 * Renders one reaction chip whose icon, name, count and background are all refreshed whenever
 * reactionType is assigned, with the injected ReactionService deciding whether the current account
 * has reacted. The count's text switcher reports its animation end as onAnimationDone(false); when
 * it signals a drop to zero, the chip fades out and reports onAnimationDone(true).
 * playAddAnimation only fades the chip in.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.chat.reaction.GetReactionCaptionUseCase
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.service.reaction.ReactionService
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.ext.viewScope
import com.pelnorel.android.shard.legacy.databinding.TimelineReactionItemBinding
import com.pelnorel.android.shard.misc.EaseInOutQuintInterpolator
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The generated base receives null attributes and style 0, so layout XML attributes are not
 * applied to this view.
 */
@AndroidEntryPoint
class CwReactionView(
    context: Context
) : Hilt_CwReactionView(context, null, 0) {
    @Inject
    lateinit var reactionService: ReactionService

    @Inject
    lateinit var getReactionCaptionUseCase: GetReactionCaptionUseCase

    /**
     * The initial NOTHING is stored without running the setter, so the views stay unbound until
     * the first assignment.
     */
    var reactionType: ReactionType = ReactionType.NOTHING
        set(value) {
            field = value

            // Null accountIds count as zero; three ids show "3".
            val reactionAccountCount = value.accountIds?.size ?: 0

            (Glide.with(context.applicationContext) as GlideRequests)
                .load(value.getDrawable(context))
                .into(binding.icon)
            binding.root.findViewById<TextView>(R.id.timeline_reaction_name).text = value.getName(context)

            // The caption resolves asynchronously and reads reactionType when the coroutine runs,
            // not when it was launched.
            viewScope().launch {
                binding.icon.contentDescription = getReactionCaptionUseCase.execute(reactionType)
            }

            binding.textSwitcher.myReaction = reactionService.hasAccountReacted(value)

            // Uses the same check as myReaction, so the highlighted background and the switcher's
            // state agree.
            binding.container.background =
                ContextCompat.getDrawable(
                    context,
                    if (reactionService.hasAccountReacted(value)) R.drawable.timeline_reaction_selected_item else R.drawable.timeline_reaction_item
                )

            if (field.isPlaceholder) {
                binding.textSwitcher.setText(reactionAccountCount.toString())
            } else {
                binding.textSwitcher.setCurrentText(reactionAccountCount.toString())
            }
        }

    /**
     * Initialized before the init block, which needs it; the layout is inflated into this view.
     */
    private val binding: TimelineReactionItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.timeline_reaction_item, this, true)

    /**
     * The default does nothing; set it to learn when either animation finishes.
     */
    var onAnimationDone: (Boolean) -> Unit = {}

    private val addAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.reaction_fade_in).apply {
            interpolator = EaseInOutQuintInterpolator()
        }
    }

    private val removeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.reaction_fade_out).apply {
            interpolator = EaseInOutQuintInterpolator()
        }
    }

    /**
     * First access here creates removeAnimation, so its end listener is in place before the
     * switcher can trigger it.
     */
    init {
        removeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationDone(true)
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })

        binding.textSwitcher.let {
            it.downToZeroListener = {
                startAnimation(removeAnimation)
            }

            it.animationEndListener = {
                onAnimationDone(false)
            }
        }
    }

    fun playAddAnimation() {
        startAnimation(addAnimation)
    }
}
