/*
 * Gets the room's invitation message from the view model and hands it to a plain-text ACTION_SEND
 * intent. If startActivity throws, a notice is shown saying that no app was found to open it.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch

class TimelineInvitationShareAction(
    val activity: TimelineActivity
): () -> Unit {
    override fun invoke() {
        val timelineActivity = activity

        // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the activity
        // is destroyed.
        timelineActivity.lifecycleScope.launch {
            val message = timelineActivity.viewModel.getInvitationMessage()
            try {
                Intent().apply {
                    this.action = Intent.ACTION_SEND
                    this.type = "text/plain"
                    this.putExtra(Intent.EXTRA_TEXT, message)

                    timelineActivity.startActivity(this)
                }
            } catch (e: Throwable) {
                timelineActivity.showNotice(false, R.string.not_found_app_to_open_with)
            }
        }
    }
}
