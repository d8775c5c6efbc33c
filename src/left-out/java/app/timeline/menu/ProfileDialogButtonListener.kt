/*
 * Routes a dialog button click to the profile view model by action: 0 calls onPositiveClick, 1
 * sets isLoading to true, and any other value calls onNegativeClick. The dialog and which
 * arguments are ignored.
 */
package app.timeline.menu

import android.content.DialogInterface
import com.pelnorel.android.shard.view.ProfileView

class ProfileDialogButtonListener(
    val profileView: ProfileView,
    val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                profileView.viewModel.onPositiveClick()
            }

            1 -> {
                profileView.viewModel.isLoading.value = true
            }

            else -> {
                profileView.viewModel.onNegativeClick()
            }
        }
    }
}
