/*
 * When the member-selection dialog is shown, attaches an ActionClickListener to its neutral
 * button. The button's enabled state then follows the use case's selectedUsers map: it is enabled
 * while any entry is true, and this is re-checked every time the adapter reports a check change.
 */
package com.pelnorel.android.shard.activity

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.shard.adapter.MultiUserChoiceAdapter
import com.pelnorel.android.shard.usecase.TaskAddUseCaseImpl
import app.dialog.ActionClickListener

/**
 * TaskAdd画面のメンバー選択Dialog用Listener
 * ボタンのクリックイベントとListの選択数に応じたボタンのステーター(有効・無効)を設定
 */
class MultiUserDialogShowListener(
    private val dialog: AlertDialog,
    private val adapter: MultiUserChoiceAdapter,
    private val activity: TaskAddActivity
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The buttons are only available once the dialog is shown, which is why they are wired
        // here. If there is no neutral button, nothing is set.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.run {
            // View.OnClickListenerはこのタイミングで挟み込む
            setOnClickListener(
                ActionClickListener(activity, adapter, this, CLICK_KIND_NEUTRAL_BUTTON)
            )

            // Listの選択数に応じたボタンのステーター(有効・無効)を設定
            adapter.checkStateListener = { _ -> isEnabled = (activity.viewModel.useCase as TaskAddUseCaseImpl).selectedUsers.containsValue(true) }
        }
    }

    companion object {
        private const val CLICK_KIND_NEUTRAL_BUTTON = 0
    }
}
