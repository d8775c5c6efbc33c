/*
 * Reacts to a checkbox toggle for one of two dialogs chosen by kind. Kind 1 selects or clears all
 * members in a member-select dialog, and any other kind saves the checked state as a preference.
 */
package app.selection

import android.widget.CompoundButton
import app.error.AppUtils
import com.pelnorel.android.shard.fragment.dialog.CwLiveMemberSelectDialog
import com.pelnorel.android.shard.fragment.dialog.FileDownloadConfirmDialog
import jp.ecstudio.chatworkandroid.R

class CheckedChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            1 -> {
                val dialog = target as CwLiveMemberSelectDialog
                if (isChecked) {
                    val adapter = dialog.adapter
                    // Checking adds each listed user's id to the selection, keeps ids already
                    // there, and relabels the toggle to uncheck all.
                    adapter.selectedUserIds.addAll(adapter.users.map { it.userId }.toSet())
                    adapter.setAllChecked(true)
                    dialog.binding.checkText.setText(R.string.uncheck_all)
                } else {
                    val adapter = dialog.adapter
                    // Unchecking empties the whole selection set, not only the listed users' ids.
                    adapter.selectedUserIds.clear()
                    adapter.setAllChecked(false)
                    dialog.binding.checkText.setText(R.string.check_all)
                }
            }
            else -> {
                val preferences = (target as FileDownloadConfirmDialog).sharedPrefs
                AppUtils.savePrefBoolean(preferences,"IMMEDIATE_DOWNLOAD", isChecked)
            }
        }
    }
}
