/*
 * Turns a dialog button or list tap into one action, chosen by the integer type fixed at
 * construction, with target and data carrying what that action needs. Each branch casts target and
 * data to its own expected types, so whoever builds the listener must pair the type with matching
 * objects or onClick throws ClassCastException. Any type other than zero to seven takes the
 * clipboard branch.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.webkit.JsResult
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack
import com.pelnorel.android.shard.activity.DeleteAccountActivity
import com.pelnorel.android.shard.activity.TaskAddActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.fragment.ContactInviteByAddressFragment
import com.pelnorel.android.shard.fragment.dialog.ContactRequestSentCancelConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.tracker.generated.ContactRequestSentListTracker
import com.pelnorel.android.tracker.generated.SettingsTracker
import jp.ecstudio.chatworkandroid.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

class DialogClickListener(val type: Int, val target: Any?, val data: Any?) :
  DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    when (type) {
      0 -> {
        // data may be null; then only the cancel log is sent.
        val tracker: Tracker = (target as DeleteAccountActivity).viewModel.tracker
        tracker.sendLogMessage("account_tap_delete_account_cancel")
        (data as JsResult?)?.cancel()
      }

      1 -> {
        val activity: TimelineActivity = target as TimelineActivity
        val text: String = data as String
        activity.taskAddOrUpdateLauncher.launch(
          TaskAddActivity.createIntent(activity.applicationContext, activity.viewModel.roomId, message = text, isMessageCopy = true)
        )
      }

      2 -> {
        // which is used as a list index: tapping the second of three rows gives which = 1 and
        // stores items[1] in the Ref, where anyone holding the same holder can read it. A negative
        // button constant would throw IndexOutOfBoundsException.
        val selectedItem: Ref.ObjectRef<Any?> = target as Ref.ObjectRef<Any?>
        val items: List<Any> = data as List<Any>
        selectedItem.element = items[which]
      }

      3 -> {
        val fragment: ContactInviteByAddressFragment = target as ContactInviteByAddressFragment
        val channel: Channel<String> = data as Channel<String>
        // trySendBlocking blocks the calling thread, the main thread for dialog clicks, until the
        // channel takes the empty string or is closed.
        fragment.tracker.trackSelectDialogCancel(ContactInviteByAddressTrack.CancelType.BUTTON)
        channel.trySendBlocking("")
      }

      4 -> {
        // After this bare cast, Kotlin smart-casts target for the rest of the branch.
        target as ContactInviteByAddressFragment
        val selectType: ContactInviteByAddressTrack.SelectMailType = data as ContactInviteByAddressTrack.SelectMailType
        target.tracker.trackConfirmDialogCancel(selectType, ContactInviteByAddressTrack.CancelType.BUTTON)
      }

      5 -> {
        val dialog: ContactRequestSentCancelConfirmDialog = target as ContactRequestSentCancelConfirmDialog
        val contact: ContactSearch = data as ContactSearch
        // trackingService is cast to TDTrackingService, so a tracker using any other service
        // throws here, before the result is posted.
        val tracker: ContactRequestSentListTracker = dialog.contactRequestSentListTracker
        (tracker.trackingService as TDTrackingService).trackEventWithValue("contact_request_sent_list_cancel_confirm_tap_ok", 0L, LinkedHashMap())
        // The listener registered under REQUEST_KEY receives the selected contact.
        dialog.setFragmentResult(
          ContactRequestSentCancelConfirmDialog.REQUEST_KEY,
          bundleOf(ContactRequestSentCancelConfirmDialog.RESULT_CONTACT_KEY to contact)
        )
      }

      6 -> {
        val fileUploadPreviewDialog: FileUploadPreviewDialog = target as FileUploadPreviewDialog
        val uris: MutableList<MediaFile> = data as MutableList<MediaFile>
        fileUploadPreviewDialog.viewModel.upload(uris)
      }

      7 -> {
        // Here data is the dialog and target the logout type; identity comparison works because
        // enum constants are singletons, so SETTINGS sends a settings event and any other value
        // logs the IP-error cancel.
        val confirmDialog: LogoutConfirmDialog = data as LogoutConfirmDialog
        val type: LogoutConfirmDialog.LogoutType = LogoutConfirmDialog.LogoutType.SETTINGS
        if (target === type) {
          val tracker: SettingsTracker = confirmDialog.settingsTracker.value
          (tracker.trackingService as TDTrackingService).sendEvent("settings_tap_logout_cancel", 0L, LinkedHashMap())
        } else {
          confirmDialog.tracker.sendLogMessage("ip_error_dialog_tap_logout_cancel")
        }
      }

      else -> {
        // If the dialog has no context, as when it is detached, both the clipboard copy and the
        // notice are skipped.
        val clipData = ClipData.newPlainText("UUID", target as String)
        val clipboardManager = (data as UUIDSendConfirmDialog).context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setPrimaryClip(clipData)
        (data as UUIDSendConfirmDialog).context?.showNotice(false, R.string.alert_invalid_uuid_other_copy_uuid)
      }
    }
  }
}
