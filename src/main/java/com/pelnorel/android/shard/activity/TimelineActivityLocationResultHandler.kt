/*
 * Appends the location extra of an OK activity result to the activity's message input; a non-OK
 * result, a missing intent, or a missing or blank extra leaves the input untouched.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class TimelineActivityLocationResultHandler(private val activity: TimelineActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                intent.getStringExtra("location")?.takeIf { it.isNotBlank() }?.let {
                    activity.binding.inputView.appendMessage(it)
                }
            }
        }
    }
}
