/*
 * Sends a profile edit choice back as a fragment result under PROFILE_EDIT_KEY_REQUEST, wrapped in
 * a ProfileEditResult with RESULT_OK and an Intent holding the image type. Kind 0 serves the image
 * edit dialog and passes the clicked position; any other kind serves the range edit dialog and
 * passes the list's checked position. The two kinds also differ in the first ProfileEditResult
 * argument, 4 or 5.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.shard.fragment.dialog.ProfileEditResult
import com.pelnorel.android.shard.fragment.dialog.ProfileImageEditDialog
import com.pelnorel.android.shard.fragment.dialog.ProfileRangeEditDialog

class ProfileEditClickListener(private val fragment: DialogFragment, private val imageType: Int, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                with(fragment as ProfileImageEditDialog) {
                    setFragmentResult(
                        "PROFILE_EDIT_KEY_REQUEST",
                        bundleOf(
                            "PROFILE_EDIT_KEY_RESULT" to ProfileEditResult(
                                4,
                                Activity.RESULT_OK,
                                Intent().apply {
                                    putExtra("IMAGE_TYPE", imageType)
                                    // which is the index of the clicked list item, e.g. 0 for the
                                    // first option.
                                    putExtra("IMAGE_ACTION_POSITION", which)
                                },
                            ),
                        ),
                    )
                }
            }
            else -> {
                with(fragment as ProfileRangeEditDialog) {
                    // A dialog that is not an AlertDialog, or one without a list view, yields
                    // null, and then no result is sent at all.
                    val list = (dialog as? AlertDialog)?.listView
                    if (list != null) {
                        // With nothing checked, ListView returns INVALID_POSITION, which is -1,
                        // and that value is sent as is.
                        val position = list.checkedItemPosition

                        setFragmentResult(
                            "PROFILE_EDIT_KEY_REQUEST",
                            bundleOf(
                                "PROFILE_EDIT_KEY_RESULT" to ProfileEditResult(
                                    5,
                                    Activity.RESULT_OK,
                                    Intent().apply {
                                        putExtra("IMAGE_TYPE", imageType)
                                        putExtra("RANGE_SELECT_POSITION", position)
                                    },
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }
}
