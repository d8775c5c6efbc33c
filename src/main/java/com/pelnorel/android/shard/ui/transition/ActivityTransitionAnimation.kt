/*
 * Describes which enter and exit animation resources an Activity transition uses. It is a
 * Serializable sealed class, so a choice can be carried in an Intent extra. Each subclass is a
 * fixed object that supplies either a pair of resource IDs or null for both.
 */
package com.pelnorel.android.shard.ui.transition

import java.io.Serializable

import jp.ecstudio.chatworkandroid.R

/**
 * Activity の入場・退場時に適用するアニメーション設定を表す sealed class。
 *
 * @param enterAnim 入場アニメーションのリソース ID。
 * @param exitAnim 退場アニメーションのリソース ID。
 */
sealed class ActivityTransitionAnimation(
    val enterAnim: Int?,
    val exitAnim: Int?,
) : Serializable {

    /**
     * Both IDs must be null, or both must be non-null. A mixed pair throws
     * IllegalArgumentException as soon as the object is created.
     */
    init {
        require(
            (enterAnim == null && exitAnim == null) ||
                (enterAnim != null && exitAnim != null),
        ) {
            "enterAnimとexitAnimは、すべてnon-nullか、すべてnullのどちらかとする必要があります。"
        }
    }

    /** システムデフォルトのアニメーションを使用する。 */
    data object Default : ActivityTransitionAnimation(null, null)

    /** アニメーションを無効にする。 */
    data object Disable : ActivityTransitionAnimation(0, 0)

    /** フェードアニメーション（android.R.anim の組み込みリソース）。 */
    data object Fade : ActivityTransitionAnimation(
        android.R.anim.fade_in,
        android.R.anim.fade_out,
    )

    /** 短縮フェードアニメーション。 */
    data object FastFade : ActivityTransitionAnimation(
        R.anim.fast_fade_in,
        R.anim.fast_fade_out,
    )
}
