/*
 * Handles a profile dialog being cancelled, choosing the work by action: 0 tracks through
 * trackDialogCancel, 1 clears the view model's isLoading flag, and any other value tracks through
 * trackDialogCancelOther. Both tracking branches report DialogCancelType.OTHER with the view
 * model's source and selectedAccountId.
 */
package app.timeline.menu

import android.content.DialogInterface
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.view.ProfileView
import com.pelnorel.android.tracker.generated.ProfileTracker

class ProfileCancelListener(
    val profileView: ProfileView,
    val action: Int
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        when (action) {
            0 -> {
                val viewModel = profileView.viewModel
                viewModel.tracker.trackDialogCancel(viewModel.source, viewModel.selectedAccountId, DialogCancelType.OTHER)
            }

            1 -> {
                // Undoes the isLoading = true that ProfileDialogButtonListener sets for its action
                // 1.
                profileView.viewModel.isLoading.value = false
            }

            else -> {
                val viewModel = profileView.viewModel
                viewModel.tracker.trackDialogCancelOther(viewModel.source, viewModel.selectedAccountId, DialogCancelType.OTHER)
            }
        }
    }
}
