/*
 * Handles a TopActivity dialog button, where type decides how data is cast and which button index
 * is ignored. Type 0 treats data as a String target, records the privacy-policy confirmation,
 * queues UpdateBarAction and runs ChangePrivacyPolicyNoticeAction in lifecycleScope. Any other
 * type treats data as LogoutInfo for HandleIntentAction.
 */
package com.pelnorel.android.shard.activity

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import kotlinx.coroutines.launch

class TopDialogClickListener(private val activity: TopActivity,private val data: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val target = data as String
                activity.privacyPolicyConfirmTracker.value.trackConfirm()
                activity.launchActivityWhenStarted(UpdateBarAction(activity))
                activity.lifecycleScope.launch(block = ChangePrivacyPolicyNoticeAction(activity, target))
            }
            else -> {
                activity.launchActivityWhenStarted(HandleIntentAction(data as TopActivity.LogoutInfo, activity))
            }
        }
    }
}
