/*
 * Shows a single-choice photo quality dialog, and SettingsDialogListener with 0 handles the
 * choice.
 */
package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import app.dialog.SettingsDialogListener
import jp.ecstudio.chatworkandroid.R

internal fun SettingsActivity.showPhotoQualityDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.photo_quality)
    // An unset preference falls back to "1", and the parsed number becomes the checked index.
    val quality = viewModel.sharedPrefs.getString("prefs_send_photo_quality", null) ?: "1"
    builder.setSingleChoiceItems(R.array.send_photo_quality, quality.toInt(10), SettingsDialogListener(this, 0))
    builder.setNegativeButton(R.string.cancel, null).show()
}
