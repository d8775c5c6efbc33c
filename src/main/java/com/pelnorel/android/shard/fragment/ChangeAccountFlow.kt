/*
 * Logs the change-account tap. While CwLiveService is running it shows an alert instead; otherwise
 * it opens the multi-account dialog under the "MultiAccountDialog" tag.
 */
package com.pelnorel.android.shard.fragment

import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.util.notExists
import jp.ecstudio.chatworkandroid.R

internal class ChangeAccountFlow(private val accountFragment: AccountFragment) {
    suspend operator fun invoke() {
        accountFragment.viewModel.tracker.sendLogMessage("account_tap_change_account")

        // CW Live利用中
        if (CwLiveService.isRunning) {
            AlertDialog.Builder(accountFragment.requireActivity())
                .setMessage(R.string.cw_live_can_not_change_account)
                .setPositiveButton(R.string.ok, null)
                .show()
            // Returning here keeps the dialog from opening while the service runs.
            return
        }

        accountFragment.childFragmentManager.notExists("MultiAccountDialog", MultiAccountDialogAction)
    }

}
