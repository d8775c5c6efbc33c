/*
 * Backs a screen that takes content shared from another app and sends it to a chosen room, either
 * as a chat message or as one uploaded file. The screen must set intentReader before any file or
 * stream call, and sets the room through onRoomSelected. getFile reads the shared stream once,
 * caches it as a MediaFile and posts its icon and name. sendFile and sendMessage run on a
 * background dispatcher, first open a direct chat when roomId is negative, then upload or post and
 * record a tracking event. The LiveData fields hold the screen state, and updateSendEnabled
 * recomputes whether sending is allowed after the room or text changes.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.Context
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ShareCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.application.authorization.AuthorizationService
import com.pelnorel.android.shard.di.AuthorizationServiceEntryPoint
import com.pelnorel.android.shard.di.TrackerEntryPoint
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.ext.isAndroidQOrLater
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.usecase.FileType
import com.pelnorel.android.shard.usecase.SendChatUseCase
import com.pelnorel.android.shard.usecase.StartDirectChatUseCase
import com.pelnorel.android.shard.usecase.StartDirectChatUseCaseImpl
import com.pelnorel.android.shard.usecase.UploadFilesUseCase
import com.pelnorel.android.shard.usecase.UploadFilesUseCaseImpl
import com.pelnorel.android.shard.util.MediaUtils
import com.pelnorel.android.shard.util.TDUtils
import dagger.hilt.android.EntryPointAccessors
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

    val uploadFilesUseCase: UploadFilesUseCaseImpl = uploadFilesUseCase
    val startDirectChatUseCase: StartDirectChatUseCase = startDirectChatUseCase

    /**
     * 0 means no room chosen, so updateSendEnabled keeps sending off; a negative value is replaced
     * by the room returned from startDirectChat the first time sendFile or sendMessage runs.
     */
    var roomId: Long = 0
    /**
     * Must be assigned before getFile, sendFile or getStreamUri is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intentReader: ShareCompat.IntentReader
    var inputMethodManager: InputMethodManager? = null
    /**
     * Cache filled by getFile; while it is non-null getFile does nothing, so the same MediaFile is
     * reused across send attempts.
     */
    var file: MediaFile? = null
    val isLoading = MutableLiveData(false)
    val isUploading = MutableLiveData(false)
    val isPreparing = MutableLiveData(false)
    val messageText = MutableLiveData("")
    val roomName = MutableLiveData("")
    val fileIconResId = MutableLiveData(R.drawable.ic_file_unknown_e_vector)
    val fileName = MutableLiveData("")
    val sendEnabled = MutableLiveData(false)

    // The screen's, its pieces' and its binding's names for the state above. isLoading, isUploading
    // and isPreparing mark a text, a previewed image or video, and another file (updateSendEnabled
    // asks for a message in text mode).
    val isMessageMode: MutableLiveData<Boolean> get() = isLoading
    val addPreview: MutableLiveData<Boolean> get() = isUploading
    val addFile: MutableLiveData<Boolean> get() = isPreparing
    val message: MutableLiveData<String> get() = messageText
    val messageInput: MutableLiveData<String> get() = messageText
    val isSendEnabled: LiveData<Boolean> get() = sendEnabled
    val isMessageVisible: LiveData<Boolean> get() = isLoading
    val isPreviewImageVisible: LiveData<Boolean> get() = isUploading
    val isAttachmentVisible: LiveData<Boolean> get() = isPreparing
    val attachmentIconRes: LiveData<Int> get() = fileIconResId
    val attachmentNameText: LiveData<String> get() = fileName

    /** The title shows the chosen room, or the placeholder until one is chosen; the label only then. */
    val placeholder = MutableLiveData("")
    /**
     * For example, with roomName "" and placeholder "Select", the title is "Select"; once a room
     * "Team" is chosen it becomes "Team". Either source changing recomputes the value.
     */
    val title: LiveData<String> = MediatorLiveData<String>().apply {
        fun update() {
            value = roomName.value.takeUnless { it.isNullOrEmpty() } ?: placeholder.value
        }
        addSource(roomName) { update() }
        addSource(placeholder) { update() }
    }
    val isLabelVisible: LiveData<Boolean> = roomName.map { it.isNotEmpty() }

    var currentFile: MediaFile?
        get() = file
        set(value) { file = value }
    val shareUri: Uri? get() = getStreamUri()

    /**
     * Looked up from the application's Hilt entry point on first access, not at construction.
     */
    val authorizationService: AuthorizationService by lazy {
        EntryPointAccessors.fromApplication(CwApplication.context(), AuthorizationServiceEntryPoint::class.java).getAuthorizationService()
    }
    val tracker: Tracker by lazy {
        EntryPointAccessors.fromApplication(CwApplication.context(), TrackerEntryPoint::class.java).getTracker()
    }

    suspend fun loadFile(context: Context) = getFile(context)

    fun updateSendState() = updateSendEnabled()

    enum class ShareType {
        TEXT,
        PREVIEW,
        FILE
    }

    /**
     * A failed result is rethrown as its exception, so the caller's send fails instead of using a
     * bad room id.
     */
    suspend fun startDirectChat(): Long {
        return startDirectChatUseCase.execute(roomId).getOrThrow()
    }

    /**
     * In text mode a message is required as well as a room. For example, roomId 5 with message "
     * " gives false, and roomId 5 in file mode gives true. roomId 0 gives false in both modes,
     * while a negative id counts as chosen.
     */
    fun updateSendEnabled() {
        sendEnabled.value = when {
            isLoading.value == true -> roomId != 0L && !messageText.value.isNullOrBlank()
            else -> roomId != 0L
        }
    }

    /**
     * Runs on Dispatchers.Default, so results are posted with postValue rather than set. On
     * Android Q or later the content Uri is wrapped directly; earlier versions resolve it to a
     * filesystem path first. A missing stream or unresolved path throws IllegalStateException.
     */
    suspend fun getFile(context: Context) {
        withContext(Dispatchers.Default) {
            if (file != null) return@withContext
            val streamUri = intentReader.stream ?: throw IllegalStateException("File upload is failure")
            val mediaFile = if (isAndroidQOrLater()) UriFile(
                context,
                streamUri
            ) else LegacyFile(
                context,
                File(MediaUtils.resolveFilePath(context, streamUri) ?: throw IllegalStateException("File upload is failure"))
            )
            file = mediaFile
            val mediaFileResId = FileIconResourceProvider.getResourceIdForExtension(mediaFile.extension)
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
     * Uses setValue, so it must be called on the main thread.
     */
    fun onRoomSelected(selectedRoom: SelectRoomDialog.SelectedRoom) {
        roomId = selectedRoom.roomId
        roomName.value = selectedRoom.roomTitle
        updateSendEnabled()
    }

    /**
     * getFile runs first, so the file exists even if loadFile was never called. onComplete is
     * attached only when the file is a UriFile; a LegacyFile gets no callback here. The
     * direct-chat room id is stored, so a retry after a failed upload does not start another chat.
     */
    suspend fun sendFile(context: Context, onComplete: () -> Unit) {
        withContext(Dispatchers.Default) {
            getFile(context)
            val file = file ?: throw IllegalStateException("File upload is failure")
            (file as? UriFile)?.callback = onComplete
            val files = listOf(file)
            if (roomId < 0) {
                roomId = startDirectChat()
            }
            uploadFilesUseCase.uploadFiles(roomId, files, FileType.Document)
            TDUtils.trackEvent("share_upload_file", roomId, null)
        }
    }

    /**
     * A blank or missing message throws SendEventException(0) before any chat is started or sent.
     * The text is trimmed before it is passed on.
     */
    suspend fun sendMessage() {
        withContext(Dispatchers.Default) {
            val text = messageText.value
            if (text.isNullOrBlank()) throw SendEventException(0)
            if (roomId < 0) {
                roomId = startDirectChat()
            }
            sendChatUseCase.execute(roomId, text.trim(), false, false)
            TDUtils.trackEvent("share_send_message", roomId, null)
        }
    }
}
