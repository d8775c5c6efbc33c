/*
 * Sets the second label's visibility from the IS_MEMBER_REQUEST_EMPTY extra: true hides it with
 * GONE, while false, an absent extra or a missing intent shows it. The result code is not checked.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import androidx.activity.result.ActivityResult

internal class TimelineActivityMemberRequestResultHandler(private val activity: TimelineActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        (result.data?.getBooleanExtra("IS_MEMBER_REQUEST_EMPTY", false) ?: false).let { isMemberRequestEmpty ->
            with(activity.binding.secondLabel) {
                visibility = when (isMemberRequestEmpty) {
                    true -> View.GONE
                    false -> View.VISIBLE
                }
            }
        }
    }
}
