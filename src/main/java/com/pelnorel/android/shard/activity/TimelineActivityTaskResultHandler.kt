/*
 * Handles a task screen result: RESULT_OK passes the result intent to taskAddOrUpdate through
 * launchActivityWhenStarted, while any other result code clears isUpdatePaused on the view model
 * and refreshes it.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.pelnorel.android.shard.ext.launchActivityWhenStarted

internal class TimelineActivityTaskResultHandler(private val activity: TimelineActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                activity.launchActivityWhenStarted { taskAddOrUpdate(activity, result.data) }
            }
            else -> {
                activity.viewModel.apply {
                    isUpdatePaused = false
                    refresh()
                }
            }
        }
    }
}
