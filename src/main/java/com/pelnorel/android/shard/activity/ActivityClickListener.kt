/*
 * Handles a dialog button press by switching on mode across six activity types. Modes 3 and 4 also
 * switch on which, the chosen item's index. Every branch casts activity without a check, so mode
 * must match the activity type it was built for. Several branches defer their work through
 * launchActivityWhenStarted or launchActivityWhenResumed instead of running it inside the click
 * callback.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.content.DialogInterface
import android.view.View
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.util.FragmentUtils

class ActivityClickListener(
    val activity: CwBaseActivity,
    val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        with(mode) {
            when (this) {
                0 -> (activity as DeleteAccountActivity).apply {
                    // The action bar is hidden and the progress overlay shown at once, before
                    // deleteAccountPageFinished runs once the activity is resumed.
                    supportActionBar?.hide()
                    binding.progressBinding.root.visibility = View.VISIBLE
                    launchActivityWhenResumed {
                        deleteAccountPageFinished()
                    }
                }
                1 -> (activity as FilePreviewActivity).let { started ->
                    started.launchActivityWhenStarted {
                        started.onDeleteRequest()
                    }
                }
                2 -> (activity as MemberRequestListActivity).apply {
                    // User ids of checked requests are gathered when the button is pressed, so
                    // later check changes cannot alter the list handed to rejectRequest.
                    adapter.requests.asSequence()
                        .filter { it.isChecked }
                        .map { it.userId }
                        .toList()
                        .let { list ->
                            launchActivityWhenStarted {
                                rejectRequest(list)
                            }
                        }
                }
                3 -> (activity as RoomAddActivity).apply {
                    // which 0 requests camera permission, 1 opens the image chooser, and 2 shows
                    // the preset icon dialog under the tag PresetIconDialog. Any other index does
                    // nothing.
                    when (which) {
                        0 -> this.requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        1 -> RoomAddActivity.ImageSelectType.LIBRARY.let { type ->
                            launchActivityWhenStarted {
                                showImageSelectChooser()
                            }
                        }
                        2 -> with("PresetIconDialog") {
                            FragmentUtils.showIfAbsent(supportFragmentManager, this, PresetIconDialogLauncher)
                        }
                    }
                }
                4 -> (activity as RoomInfoEditActivity).apply {
                    // Uses the same item order as mode 3, but here the chooser receives the
                    // LIBRARY select type.
                    when (which) {
                        0 -> this.requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        1 -> RoomInfoEditActivity.ImageSelectType.LIBRARY.let { type ->
                            launchActivityWhenStarted {
                                showImageSelectChooser(type)
                            }
                        }
                        2 -> with("PresetIconDialog") {
                            FragmentUtils.showIfAbsent(supportFragmentManager, this, RoomInfoEditPresetIconDialogShower)
                        }
                    }
                }
                else -> (activity as SettingsActivity).apply {
                    launchActivityWhenStarted {
                        // The raw item index and the dialog pass through unchanged, and
                        // selectPushType decides what they mean.
                        selectPushType(activity as SettingsActivity, which, dialog)
                    }
                }
            }
        }
    }
}
