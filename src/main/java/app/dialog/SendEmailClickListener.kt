package app.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.JsonObject

/**
 * The send-by-email button of the device ID dialog: opens a mail app with the dialog's title (the
 * plan the device is not allowed on) as the subject and the device ID as the text. With no mail
 * app a notice says so.
 */
class SendEmailClickListener(
    private val uuidJson: JsonObject?,
    private val dialog: UUIDSendConfirmDialog,
    private val plan: String,
    private val uuid: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val context = dialog.context ?: return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.alert_invalid_uuid_title, plan))
            putExtra(Intent.EXTRA_TEXT, uuid)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.showNotice(false, R.string.not_found_app_to_open_with)
        }
    }
}
