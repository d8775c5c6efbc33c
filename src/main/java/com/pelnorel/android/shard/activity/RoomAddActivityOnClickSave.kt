/*
 * Handles the save tap that creates a group chat: it records a tracking event, shows a progress
 * dialog unless one with that tag already exists, then suspends in viewModel.roomAdd(). On success
 * it dismisses the dialog, tracks the creation, posts a toast and finishes the activity. Any
 * throwable is logged instead, the dialog is dismissed, and showSaveError turns it into a toast or
 * an alert.
 */
package com.pelnorel.android.shard.activity

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.shard.error.RoomAddException
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import android.preference.PreferenceManager
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.util.LogUtils
import com.pelnorel.android.shard.util.TDUtils
import jp.ecstudio.chatworkandroid.R

internal suspend fun RoomAddActivity.onClickSave() {
  TDUtils.track("room_add_tap_save", 0L, null)
  try {
    with(RoomAddActivity) {
      with(FragmentUtils) {
        // Show the progress dialog only if it is not already shown
        supportFragmentManager.notExists("CwProgressDialog") { tag ->
          val dialog = CwProgressDialog.newInstance(getString(R.string.create_chat_room), false)
          // commitAllowingStateLoss lets this run even after the activity's state was saved, where
          // a plain commit would throw IllegalStateException.
          beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        }
      }
      // If this throws, the success steps below are skipped and control goes to the catch block.
      viewModel.roomAdd()
      CwProgressDialog.dismissProgressDialog(supportFragmentManager)
      TDUtils.track("room_add_group_chat", 0L, null)
      postToast(R.string.chatroom_created)
      // The activity finishes only on success, so after an error the user stays on the form.
      finish()
    }
  } catch (throwable: Throwable) {
    LogUtils.logError(throwable, null)
    CwProgressDialog.dismissProgressDialog(supportFragmentManager)
    showSaveError(throwable)
  }
}

/**
 * Each RoomAddException code gets its own message; any other throwable gets the generic
 * raise_error toast.
 */
private fun RoomAddActivity.showSaveError(throwable: Throwable) {
  if (throwable is RoomAddException) {
    when (throwable.errorCode) {
      RoomAddException.ErrorCode.OFFLINE ->
        postToast(R.string.connection_offline)

      RoomAddException.ErrorCode.BLANK_NAME ->
        postToast(R.string.chatroom_no_name)

      RoomAddException.ErrorCode.LIMITED ->
        AlertDialog.Builder(this).apply {
          setTitle(R.string.room_participation_counter_limit_title)
          // The limit comes from the default shared preferences under group_limit_num; if that key
          // is missing, -1 is formatted into the message.
          setMessage(
            getString(
              R.string.room_group_participation_limit_message,
              PreferenceManager.getDefaultSharedPreferences(this@showSaveError).getInt("group_limit_num", -1)
            )
          )
          setPositiveButton(getString(R.string.ok), null)
          show()
        }

      RoomAddException.ErrorCode.OTHER ->
        postToast(R.string.can_not_create_group_chat)
    }
  } else {
    postToast(R.string.raise_error)
  }
}

private fun RoomAddActivity.postToast(@StringRes messageRes: Int) {
  toast(messageRes)
}
