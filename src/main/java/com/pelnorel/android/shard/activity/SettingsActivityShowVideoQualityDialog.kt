/*
 * Shows a single-choice video quality dialog with the current setting checked, and
 * SettingsDialogListener with 2 handles the choice.
 */
package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import app.dialog.SettingsDialogListener
import jp.ecstudio.chatworkandroid.R

internal fun SettingsActivity.showVideoQualityDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.video_quality)
    // Ordinals 0 and 1 map to the same item index, and any other ordinal throws before the dialog
    // is shown.
    val ordinal = viewModel.getVideoQualitySettingUseCase.getQualitySetting().ordinal
    // Checked item follows the declaration order of the quality setting
    val checkedItem = when (ordinal) {
        0 -> 0
        1 -> 1
        else -> throw NoWhenBranchMatchedException()
    }
    builder.setSingleChoiceItems(R.array.send_video_quality, checkedItem, SettingsDialogListener(this, 2))
    builder.setNegativeButton(R.string.cancel, null).show()
}
