/*
 * Used by snack() with DISMISS_EVENT_ACTION as the only listed reason.
 */
package com.pelnorel.android.shard.ext

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * スナックのイベントを感知するためのクラス
 *
 * [dismissCodes] に含まれない理由で閉じられた時のみ [action] を実行する。
 */
class SnackCallback(
    private val action: (() -> Unit)?,
    private val dismissCodes: List<Int>
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        // With that list, a timeout or swipe runs the action but tapping the button does not. A
        // null action never runs.
        if (action != null && event !in dismissCodes) {
            action.invoke()
        }
    }
}
