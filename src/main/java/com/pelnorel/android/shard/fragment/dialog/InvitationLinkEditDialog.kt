/*
 * Builds a dialog for editing a room's invitation link, with a judgeAdmin checkbox that can be
 * hidden. newInstance stores the inputs as arguments, and onCreateDialog reads them back, fills
 * the layout and installs a show listener. Once the dialog is shown, every text change disables
 * the OK button, asks the view model to check the input, and then either re-enables the button or
 * shows an error. An OK click saves through the view model on the injected dispatcher, posts a
 * fragment result under requestKey and dismisses. All of these steps use the binding field, which
 * onCreateDialog sets before any of them run.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.shard.application.invitation.InvitationLinkHintProviderImpl
import com.pelnorel.android.shard.legacy.databinding.DialogInvitationLinkEditBinding
import com.pelnorel.android.shard.viewmodel.InvitationLinkEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.textChanges

@AndroidEntryPoint
class InvitationLinkEditDialog : Hilt_InvitationLinkEditDialog() {

  companion object {
    private const val DIALOG_CLASS_NAME = "InvitationLinkEditDialog"

    /**
     * A caller registers a fragment result listener under requestKey and reads the saved link text
     * and checkbox state from the bundle with resultNameKey and resultIsAdminKey.
     */
    val requestKey = "${DIALOG_CLASS_NAME}KEY_REQUEST"
    val resultNameKey = "${DIALOG_CLASS_NAME}KEY_RESULT_NAME"
    val resultIsAdminKey = "${DIALOG_CLASS_NAME}KEY_RESULT_IS_ADMIN"

    fun newInstance(
      roomId: Long,
      invitationLink: String,
      judgeAdmin: Boolean,
      showJudgeAdmin: Boolean,
    ): InvitationLinkEditDialog {
      val f = InvitationLinkEditDialog()
      // The argument keys written here must match the strings read back in onCreateDialog.
      val args = f.arguments ?: Bundle()
      args.putLong("ROOM_ID", roomId)
      args.putString("INVITATION_LINK", invitationLink)
      args.putBoolean("JUDGE_ADMIN", judgeAdmin)
      args.putBoolean("SHOW_JUDGE_ADMIN", showJudgeAdmin)
      f.arguments = args
      return f
    }
  }

  @Inject
  lateinit var logger: Logger

  @Inject
  lateinit var dispatcher: CoroutineDispatcher

  private val viewModel by viewModels<InvitationLinkEditViewModel>()

  internal lateinit var binding: DialogInvitationLinkEditBinding

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Bind Context
    val context = requireActivity()
    val args = requireArguments()

    // Bind Args
    val invitationLink = args.getString("INVITATION_LINK").orEmpty()
    val showJudgeAdmin = args.getBoolean("SHOW_JUDGE_ADMIN")

    // Bind Layout
    val view = layoutInflater.inflate(R.layout.dialog_invitation_link_edit, null, false)
    binding = DialogInvitationLinkEditBinding.bind(view)
    binding.urlInput.setText(invitationLink)
    // Puts the cursor after the prefilled link; if the text is null, the position is 0.
    binding.urlInput.setSelection(binding.urlInput.text?.length ?: 0)
    val judgeAdminDefaultValue = args.getBoolean("JUDGE_ADMIN")
    val judgeAdminView = binding.judgeAdmin
    judgeAdminView.isChecked = judgeAdminDefaultValue
    // Each click inverts the checkbox's checked state.
    judgeAdminView.clicks()
      .onEach { judgeAdminView.isChecked = !judgeAdminView.isChecked }
      .launchIn(lifecycleScope)
    judgeAdminView.isGone = !showJudgeAdmin

    // Bind AlertDialog
    val dialog = AlertDialog.Builder(context)
      .setView(view)
      .setPositiveButton(R.string.ok, null)
      .setNegativeButton(R.string.cancel, null)
      .create()

    // 表示時に入力監視とボタン押下時の処理を設定する
    dialog.setOnShowListener(
      createOnShowListener(
        dialog,
        invitationLink,
      )
    )

    // Asks for the soft keyboard to be visible when the dialog window appears.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    val roomId = viewModel.getRoomId()
    viewModel.userActionTrackingService.track(roomId, "room_invitation_link_setting_dialog")
    return dialog
  }

  /**
   * 入力の検証、保存、ヒント表示を設定するリスナーを生成する
   */
  private fun createOnShowListener(
    dialog: AlertDialog,
    invitationLink: String,
  ) = DialogInterface.OnShowListener {
    // The buttons are fetched inside the show listener because AlertDialog makes them available
    // once it is shown.
    val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    // Each emission first disables OK and then validates. The button therefore stays disabled
    // while the suspend check runs, and a result for older text cannot be saved.
    binding.urlInput.textChanges()
      .onEach { disableOnInput(positiveButton) }
      .onEach {
        // The try inside onEach handles a failure for one input without ending the flow.
        // CancellationException is rethrown so that coroutine cancellation still stops collection
        // instead of being shown as an error.
        try {
          validateInvitationLink(invitationLink, positiveButton)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          onInvitationLinkFlowError(positiveButton, e)
        }
      }
      .catch { onInvitationLinkFlowError(positiveButton, it) }
      .launchIn(lifecycleScope)
    // Collecting clicks replaces the button's click listener. The dialog stays open until
    // saveAndDismiss calls dismiss.
    positiveButton.clicks()
      .onEach {
        try {
          saveAndDismiss(dialog)
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          logFlowError(e)
          binding.urlLayout.isErrorEnabled = true
          binding.urlLayout.error = getString(R.string.raise_error)
        }
      }
      .catch { logFlowError(it) }
      .launchIn(lifecycleScope)
    // Loads the hint asynchronously so that showing the dialog is not delayed.
    lifecycleScope.launch { updateHint() }
  }

  /**
   * 招待リンク変更時にボタンを無効にする
   */
  private suspend fun disableOnInput(
    positiveButton: Button,
  ) {
    positiveButton.isEnabled = false
  }

  /**
   * 招待リンクの変更結果をView(binding)に反映する
   */
  private suspend fun validateInvitationLink(
    invitationLink: String,
    positiveButton: Button,
  ) {
    val inputInvitationLink = binding.urlInput.text.toString()
    // The new input is compared with the link the dialog opened with. The result holds an
    // isValidate flag and a numeric resultText code.
    val result = viewModel.checkInvitationLink(inputInvitationLink, invitationLink)
    if (result.isValidate) {
      binding.urlLayout.isErrorEnabled = false
      binding.urlLayout.error = null
      positiveButton.isEnabled = true

      @Suppress("DEPRECATION")
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // With no background drawable, the function returns early. The error state and the button
        // have already been updated by then, so only the tint is skipped.
        val drawable = binding.urlInput.background
          ?: return
        drawable.colorFilter = BlendModeColorFilter(
          ContextCompat.getColor(requireContext(), R.color.alice_050),
          BlendMode.SRC_IN,
        )
      } else {
        val drawable = binding.urlInput.background
          ?: return
        drawable.setColorFilter(
          ContextCompat.getColor(requireContext(), R.color.alice_050),
          PorterDuff.Mode.SRC_IN,
        )
      }
    } else {
      positiveButton.isEnabled = false
      binding.urlLayout.isErrorEnabled = true
      // resultText codes map to messages: 0 is already used, 1 is the max-length message formatted
      // with 50, 2 is a general error and 999 asks for input. Any other code throws
      // IllegalStateException, which the try around validateInvitationLink turns into
      // onInvitationLinkFlowError.
      binding.urlLayout.error = when (result.resultText) {
        0 -> requireContext().getString(R.string.already_used)
        2 -> requireContext().getString(R.string.raise_error)
        1 -> requireContext().getString(
          R.string.error_maxlength,
          50
        )
        999 -> requireContext().getString(R.string.please_enter)
        else -> error("Invalid error type")
      }
      binding.urlLayout.isErrorEnabled = true
    }
  }

  /**
   * 招待リンクの変更を保存し、結果を返してダイアログを閉じる
   */
  private suspend fun saveAndDismiss(
    dialog: AlertDialog,
  ) {
    // If the update throws, the result is never set and the dialog stays open; the error is
    // logged and shown under the input.
    withContext(dispatcher) {
      val inputInvitationLink = binding.urlInput.text.toString()
      val judgeAdmin = binding.judgeAdmin.isChecked
      viewModel.updateRoomInvitationLink(
        true,
        inputInvitationLink,
        judgeAdmin
      )
    }

    // After the update returns, the text and checkbox are read again to build the result, so the
    // caller gets the values that were sent.
    val invitationLinkResult = binding.urlInput.text.toString()
    val isJudgeAdminResutl = binding.judgeAdmin.isChecked
    setFragmentResult(
      requestKey,
      bundleOf(
        resultNameKey to invitationLinkResult,
        resultIsAdminKey to isJudgeAdminResutl
      )
    )
    dialog.dismiss()
  }

  /**
   * ログ出力を行う
   */
  private suspend fun logFlowError(e: Throwable) {
    logger.logWithError(DIALOG_CLASS_NAME, e)
  }

  /**
   * 招待リンクの変更時に失敗状態をView(binding)に反映する
   */
  private suspend fun onInvitationLinkFlowError(positiveButton: Button, e: Throwable) {
    logger.logWithError(DIALOG_CLASS_NAME, e, true)
    // Disabling OK here keeps a link that failed its check from being saved.
    positiveButton.isEnabled = false
    binding.urlLayout.isErrorEnabled = true
    binding.urlLayout.error = getString(R.string.raise_error)
  }

  /**
   * 招待リンク入力欄のヒントを設定する
   */
  private suspend fun updateHint() {
    // The provider is cast to InvitationLinkHintProviderImpl to reach provideHint.
    binding.urlLayout.hint = (viewModel.invitationLinkHintProvider as InvitationLinkHintProviderImpl)
      .provideHint()
  }
}
