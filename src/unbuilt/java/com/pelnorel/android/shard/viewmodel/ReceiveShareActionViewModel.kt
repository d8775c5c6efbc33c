package com.pelnorel.android.shard.viewmodel

import android.content.Context
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ShareCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.ext.isAndroidQOrLater
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.usecase.FileType
import com.pelnorel.android.shard.usecase.SendChatUseCase
import com.pelnorel.android.shard.usecase.StartDirectChatUseCase
import com.pelnorel.android.shard.usecase.StartDirectChatUseCaseImpl
import com.pelnorel.android.shard.usecase.UploadFilesUseCase
import com.pelnorel.android.shard.usecase.UploadFilesUseCaseImpl
import com.pelnorel.android.shard.util.MediaUtils
import com.pelnorel.android.shard.util.TDUtils
import java.io.File
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveShareActionViewModel(
    internal val sendChatUseCase: SendChatUseCase,
    uploadFilesUseCase: UploadFilesUseCaseImpl,
    startDirectChatUseCase: StartDirectChatUseCaseImpl,
    internal val fileIconResourceProvider: FileIconResourceProvider,
    val multiAccountUseCase: MultiAccountUseCase,
) : ViewModel() {
    companion object

    val uploadFilesUseCase: UploadFilesUseCase = uploadFilesUseCase
    val startDirectChatUseCase: StartDirectChatUseCase = startDirectChatUseCase

    var roomId: Long = 0
    lateinit var intentReader: ShareCompat.IntentReader
    var inputMethodManager: InputMethodManager? = null
    var file: MediaFile? = null
    val isLoading = MutableLiveData(false)
    val isUploading = MutableLiveData(false)
    val isPreparing = MutableLiveData(false)
    val messageText = MutableLiveData("")
    val roomName = MutableLiveData("")
    val fileIconResId = MutableLiveData(R.drawable.ic_file_unknown_e_vector)
    val fileName = MutableLiveData("")
    val sendEnabled = MutableLiveData(false)

    enum class ShareType {
        TEXT,
        PREVIEW,
        FILE
    }

    suspend fun startDirectChat(): Long {
        // getOrThrow rethrows the use case's failure to the caller.
        return startDirectChatUseCase.execute(roomId).getOrThrow()
    }

    fun updateSendEnabled() {
        sendEnabled.value = when {
            // While loading, sending also needs a non-blank message. roomId 0 means no room is
            // chosen.
            isLoading.value == true -> roomId != 0L && !messageText.value.isNullOrBlank()
            else -> roomId != 0L
        }
    }

    suspend fun getFile(context: Context) {
        withContext(Dispatchers.Default) {
            // The file is resolved only once. sendFile calls this again, and the cached file is
            // reused instead of reading the stream a second time.
            if (file != null) return@withContext
            val streamUri = intentReader.stream ?: throw IllegalStateException("File upload is failure")
            // On Q and later the content Uri is used directly. Older versions resolve a filesystem
            // path, and a null path fails the upload.
            val mediaFile = if (isAndroidQOrLater()) UriFile(
                context,
                streamUri
            ) else LegacyFile(
                context,
                File(MediaUtils.getPath(context, streamUri) ?: throw IllegalStateException("File upload is failure"))
            )
            file = mediaFile
            val mediaFileResId = fileIconResourceProvider.getIconResId(mediaFile.extension)
            // postValue is used because this runs on Dispatchers.Default, not the main thread.
            fileIconResId.postValue(mediaFileResId)
            fileName.postValue(mediaFile.name)
        }
    }

    // First shared stream, also covering multi-item shares
    fun getStreamUri(): Uri? {
        return intentReader.getStream(0)
    }

    fun isLoadingValue() = isLoading.value ?: false

    /**
     * This sets LiveData with value, so it must be called on the main thread.
     */
    fun onRoomSelected(selectedRoom: SelectRoomDialog.SelectedRoom) {
        roomId = selectedRoom.roomId
        roomName.value = selectedRoom.roomName
        sendEnabled.value = roomId != 0L
    }

    suspend fun sendFile(context: Context, onComplete: () -> Unit) {
        withContext(Dispatchers.Default) {
            getFile(context)
            val file = file ?: throw IllegalStateException("File upload is failure")
            (file as? UriFile)?.callback = onComplete
            val files = listOf(file)
            // A negative roomId stands for a direct chat that has not been opened yet. It is
            // replaced by the id that startDirectChat returns, so later calls reuse that room.
            if (roomId < 0) {
                roomId = startDirectChat()
            }
            uploadFilesUseCase.uploadFiles(roomId, files, FileType.Document)
            TDUtils.trackEvent("share_upload_file", roomId, null)
        }
    }

    suspend fun sendMessage() {
        withContext(Dispatchers.Default) {
            val text = messageText.value
            if (text.isNullOrBlank()) throw SendEventException(0)
            // Same rule as in sendFile. The check runs only after blank text has been rejected, so
            // an empty message never opens a direct chat.
            if (roomId < 0) {
                roomId = startDirectChat()
            }
            sendChatUseCase.execute(roomId, text.trim(), false, false)
            TDUtils.trackEvent("share_send_message", roomId, null)
        }
    }
}
