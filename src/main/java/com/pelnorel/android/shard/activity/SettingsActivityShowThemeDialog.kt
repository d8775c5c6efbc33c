package com.pelnorel.android.shard.activity

import androidx.appcompat.app.AlertDialog
import app.dialog.SettingsDialogListener
import jp.ecstudio.chatworkandroid.R

internal fun SettingsActivity.showThemeDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.theme_setting_label)
    // theme.code is used directly as the checked index, so it must be a zero-based position in
    // the theme array.
    val theme = viewModel.getThemeUseCase.execute()
    // Id 1 sets this apart from the photo (0) and video (2) dialogs.
    val listener = SettingsDialogListener(this, 1)
    builder.setSingleChoiceItems(R.array.theme, theme.code, listener)
    builder.setNegativeButton(R.string.cancel, null).show()
}
