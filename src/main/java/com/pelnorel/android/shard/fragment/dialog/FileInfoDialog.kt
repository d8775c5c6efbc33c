/*
 * Shows details of a CwFile passed in the arguments: its name, formatted size, owner, date and
 * chat name. setupDialog builds the content. It resolves the owner's name through the injected
 * user DAO and the chat name through the room DAO, then formats the date with the injected date
 * utilities. The layout listener is attached to the root view after the content is set.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Build
import android.os.Parcelable
import android.text.format.Formatter
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.LayoutListener
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.shard.legacy.databinding.DialogFileInfoBinding
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.shard.util.CwDateUtilsImpl
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

class FileInfoDialog : Hilt_FileInfoDialog() {
    @Inject
    lateinit var roomDao: RoomDao
    @Inject
    lateinit var userDao: UserDao
    @Inject
    lateinit var cwDateUtils: CwDateUtils

    internal lateinit var listener: LayoutListener

    override fun setupDialog(dialog: Dialog, style: Int) {
        val binding: DialogFileInfoBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_file_info, null, false)
        val bundle = requireArguments()
        // API 33 and later use the typed lookup; older versions cast safely, so a wrong type gives
        // null.
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(FILE_KEY, CwFile::class.java)
        } else {
            bundle.getParcelable<Parcelable>(FILE_KEY) as? CwFile
        }
        // With no file every field stays at its layout default, yet the dialog is still shown.
        file?.let {
            binding.fileInfoName.text = it.name
            // Uses the short size form, for example 1536000 bytes shows as about 1.5 MB.
            binding.fileInfoSize.text = Formatter.formatShortFileSize(context, it.fileSize)
            // For "keep" files the owner's name is wrapped in the keep_file_owner string and the
            // owner comment is made visible.
            binding.fileInfoOwner.text = if (it.status == "keep") {
                requireActivity().getString(
                    R.string.keep_file_owner,
                    userDao.findUserById(it.accountId).name
                )
            } else {
                userDao.findUserById(it.accountId).name
            }
            binding.fileInfoOwnerComment.visibility =
                if (it.status == "keep") View.VISIBLE else View.GONE
            // A blank date leaves the date field unset; otherwise seconds are scaled by 1000 into
            // milliseconds and shown in the system zone.
            if (it.date.isNotBlank()) {
                // The date is stored in epoch seconds
                binding.fileInfoDate.text =
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(it.date.toLong() * 1000L), ZoneId.systemDefault()
                    ).format(
                        (cwDateUtils as CwDateUtilsImpl).getDateTimeFormatter()
                    )
            }
            // takeIf turns a room with an invalid id into null, so the chat name becomes empty.
            val room = roomDao.getRoom(it.roomId).takeIf { room -> room.isValidId() }
            binding.fileInfoChatName.text = room?.name.orEmpty()
        }
        dialog.setContentView(binding.root)
        // Kept in a field and registered for every global layout pass of the root view.
        listener = LayoutListener(binding.root, this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    companion object {
        private const val FILE_KEY = "FILE"
    }

}
