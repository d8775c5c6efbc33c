package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.domain.service.file.FileServiceImpl
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCase
import com.pelnorel.android.domain.usecase.MessageLimitationUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.application.cache.FileCacheServiceImpl
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.pelnorel.android.shard.helper.MediaHelper
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.GetFileIdsUseCaseImpl
import com.pelnorel.android.shard.usecase.GetFileInfoUseCaseImpl
import com.pelnorel.android.shard.usecase.ImmediateDownloadFileUseCaseImpl
import com.pelnorel.android.shard.usecase.PreviewFileUseCaseImpl
import com.pelnorel.android.shard.usecase.ProhibitDownloadFileUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The file shown on the preview screen. One instance is shared by the activity and the page it
 * shows: the page loads its file into it, and the menu acts on that file.
 */
class FilePreviewViewModel(
    application: Application,
    val fileService: FileServiceImpl,
    val tracker: Tracker,
    val trackingService: TrackingService,
    val mediaHelper: MediaHelperImpl,
    val prohibitDownloadFileUseCase: ProhibitDownloadFileUseCaseImpl,
    val immediateDownloadFileUseCase: ImmediateDownloadFileUseCaseImpl,
    val getFileIdsUseCase: GetFileIdsUseCaseImpl,
    val getRoomByIdUseCase: GetRoomByIdUseCase,
    private val getFileInfoUseCase: GetFileInfoUseCaseImpl,
    private val previewFileUseCase: PreviewFileUseCaseImpl,
    private val fileCacheService: FileCacheServiceImpl,
    private val fileRepository: FileRepositoryImpl,
    private val messageLimitationUseCase: MessageLimitationUseCaseImpl,
) : AndroidViewModel(application) {

    enum class LoadingState {
        LOADING,
        SHOW,
        ERROR
    }

    val context: Context by lazy(FilePreviewViewModelApplicationContext(this))

    /**
     * The file of the page on screen; CwFile.EMPTY until a page has loaded one.
     */
    var file: CwFile = CwFile.EMPTY
        private set

    val fileNameLiveData = MutableLiveData<String>()

    /**
     * No value until a page starts loading, so neither the progress nor the error shows.
     */
    val loadingState = MutableLiveData<LoadingState>()

    val isMinimumScale = MutableLiveData(true)

    val isDeleted: Boolean
        get() = file.status == "deleted"

    /**
     * False while the file's message lies beyond the plan's browsable range: the page then shows
     * the banner that jumping to it is disabled.
     */
    var isCannotPreview: Boolean = true
        private set

    /**
     * Loads the file's info and its preview URL, which also says whether it may be shared.
     */
    suspend fun loadFile(fileId: Long, roomId: Long) {
        val loaded = getFileInfoUseCase.execute(fileId, if (roomId == 0L) null else roomId)
        previewFileUseCase.execute(loaded, true)
        isCannotPreview = !(loaded.chatId.isNotEmpty() && messageLimitationUseCase.isLimitedMessage(loaded.chatId))
        file = loaded
        fileNameLiveData.value = loaded.name
    }

    suspend fun fetchUri(): Uri = (file.preSignedUrl ?: previewFileUseCase.execute(file, true)).uri

    fun isEmptyFile(): Boolean = file.fileSize == 0L

    fun onLoadFailed() {
        loadingState.value = LoadingState.ERROR
    }

    /**
     * The message can be opened only for a file that still exists and whose message is browsable.
     */
    fun isCanMove(): Boolean = !isDeleted && file.chatId.isNotEmpty() && isCannotPreview

    /**
     * Queues the file in DownloadManager under Downloads and returns the download's id.
     */
    suspend fun download(): Long {
        val uri = previewFileUseCase.execute(file, false).uri
        return withContext(Dispatchers.IO, FilePreviewViewModelEnqueueDownload(this, uri))
    }

    /**
     * Downloads the file into the share cache and builds the chooser that sends it.
     */
    suspend fun createShareIntent(): Intent {
        val uri = previewFileUseCase.execute(file, false).uri
        val cachedFile = fileCacheService.createCache(file.id, uri.toString(), file.name).getOrThrow()
        val contentUri = FileProvider.getUriForFile(context, MediaHelper.FILE_PROVIDER_AUTHORITY, cachedFile)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(file.getMimeType(true))
            .putExtra(Intent.EXTRA_STREAM, contentUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(intent, file.name)
    }

    suspend fun deleteFile() {
        fileRepository.deleteFiles(listOf(file.id))
        file.status = "deleted"
    }
}
