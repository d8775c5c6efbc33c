/*
 * Backs a profile edit screen. It loads the profile once and keeps it in the SavedStateHandle,
 * builds an intent offering the camera or a gallery picker, and hands the chosen picture to UCrop
 * to crop it into an avatar or cover cache file. It then reads the crop result and sends the
 * profile and both cropped files to the edit use case. All shared state lives in the
 * SavedStateHandle under the keys PROFILE, IMAGE_URI, IMAGE_URI_TYPE, EDITED and USER_ID, so it
 * survives process death while an external app is in front. IMAGE_URI_TYPE must be set before
 * cropping, and getProfile must succeed before an update.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.AppUtils
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.usecase.GetProfileImageUrlsUseCaseImpl
import com.pelnorel.android.domain.usecase.ProfileEditUseCase
import com.pelnorel.android.feature.common.file.FileProvider
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.domainservice.MediaFileUriService
import com.pelnorel.android.shard.helper.MediaHelper
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.util.MediaUtils
import com.pelnorel.android.shard.util.PassCodeUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class ProfileEditViewModel(
    internal val profileImageUrlsUseCase: GetProfileImageUrlsUseCaseImpl,
    private val profileEditUseCase: ProfileEditUseCase,
    internal val mediaFileUriService: MediaFileUriService,
    internal val savedStateHandle: SavedStateHandle,
    private val passCodeUtils: PassCodeUtils,
    internal val resourceProvider: ResourceProvider,
    internal val fileProvider: FileProvider,
    private val tracker: Tracker,
    private val logger: Logger,
    internal val mediaHelper: MediaHelper,
    private val ioDispatcher: CoroutineDispatcher
) :
    ViewModel() {

    /**
     * With no replay, a collector that subscribes later misses earlier events. The one-slot buffer
     * lets a non-suspending tryEmit succeed while a collector is still busy with the previous
     * value.
     */
    val showImagePickerFlow = MutableSharedFlow<Intent>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val cropRequestFlow = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val profileUpdateFlow = MutableSharedFlow<Pair<String, Int>>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val rangeSelectFlow = MutableSharedFlow<Pair<Int, Profile.Scope>>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val errorFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Starts as false and becomes true only after a successful crop in getCroppedImageUri.
     */
    val editedLiveData = savedStateHandle.getLiveData<Boolean>("EDITED", false)

    /**
     * Returns -1 when no type is stored, and both crop methods reject that value.
     */
    val imageUriType: Int
        get() = savedStateHandle.get<Int>("IMAGE_URI_TYPE") ?: -1

    internal val savedProfile: Profile?
        get() = savedStateHandle.get<Profile>("PROFILE")

    /**
     * Falls back to 0 when no id is stored.
     */
    internal val userId: Long
        get() = savedStateHandle.get<Long>("USER_ID") ?: 0

    /**
     * A cached profile is returned without a fetch. Only a successful fetch is cached, so after a
     * failure the next call fetches again.
     */
    suspend fun getProfile(): Result<Profile> {
        if (savedProfile != null) {
            return Result.success(requireNotNull(savedProfile))
        }
        return profileEditUseCase.fetchProfile(userId)
            .onSuccess { savedStateHandle["PROFILE"] = it }
    }

    // region image
    suspend fun prepareImageCapture(intent: Intent?): UCrop = withContext(ioDispatcher) {
        // A gallery pick returns its URI in the intent data. The camera returns none, so the code
        // falls back to the URI stored by createImageChooserIntent.
        val sourceUri: Uri =
            intent?.data ?: savedStateHandle.get<Uri>("IMAGE_URI") ?: throw IllegalStateException("Result URI is null")
        check(imageUriType != -1) { "Image type is error" }
        val tmpFile = fileProvider.getCacheFile(TEMPORARY_IMAGE_NAME)
        // From Android Q on, the picked content is copied into a cache file instead of read by path
        val sourceFile = if (isAndroidQOrLater()) {
            // A copy failure is logged and turned into null, which ends in the
            // IllegalStateException below.
            runCatching {
                (mediaHelper as MediaHelperImpl).copyUriTo(sourceUri, tmpFile)
                tmpFile
            }.getOrElse {
                logger.logWithError(this@ProfileEditViewModel::class.java.simpleName, it)
                null
            }
        } else MediaUtils.resolveFilePath((mediaHelper as MediaHelperImpl).context, sourceUri)?.let { File(it) }

        sourceFile?.let {
            // This shadows the outer sourceUri, so UCrop reads the local file and not the original
            // content URI.
            val sourceUri = Uri.fromFile(it) ?: throw IllegalStateException("Source path is null")
            // Any type other than PROFILE_AVATAR_TYPE is treated as a cover.
            val fileName = if (imageUriType == PROFILE_AVATAR_TYPE) CROPPED_AVATAR_NAME else CROPPED_COVER_NAME
            val destinationUri = Uri.fromFile(fileProvider.getCacheFile(fileName))

            val options = UCrop.Options().apply {
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setCompressionQuality(95)
                setToolbarTitle(" ")
            }

            // The avatar is cropped square. The cover uses a 16:5 ratio, and its 800x250 limit
            // keeps the same ratio, because 800 / 250 = 3.2 = 16 / 5.
            val uCrop = if (imageUriType == PROFILE_AVATAR_TYPE) {
                UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1F, 1F)
                    .withOptions(options)
            } else {
                UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(16F, 5F)
                    .withMaxResultSize(800, 250)
                    .withOptions(options)
            }
            uCrop
        } ?: throw IllegalStateException("Source path is null")
    }

    /**
     * requestCode is compared with UCrop.RESULT_ERROR and Activity.RESULT_OK. It returns the
     * stored type with the output URI, so the caller knows which image changed.
     */
    suspend fun getCroppedImageUri(requestCode: Int, intent: Intent?) = withContext(ioDispatcher) {
        check(imageUriType != -1) { "Image type is error" }
        checkNotNull(intent) { "Crop image data is null" }
        when (requestCode) {
            // Throws the Throwable that UCrop reports; if UCrop reports none, checkNotNull throws
            // an IllegalStateException.
            UCrop.RESULT_ERROR -> throw checkNotNull(UCrop.getError(intent)) { "UCrop is failure (Raised UCrop result error)" }
            Activity.RESULT_OK -> {
                val resultUri = checkNotNull(UCrop.getOutput(intent)) { "Crop output data is null" }
                // postValue is used because this runs on the IO dispatcher and not on the main
                // thread.
                editedLiveData.postValue(true)
                Pair(imageUriType, resultUri)
            }
            else -> throw IllegalStateException("UCrop is failure (Unknown error)")
        }
    }

    fun createImageChooserIntent(): Intent {
        // The camera writes its photo to this URI. It is kept in saved state so that
        // prepareImageCapture can find it after the camera returns.
        val mediaImageUri = (mediaHelper as MediaHelperImpl).createImageUri()
        savedStateHandle.set("IMAGE_URI", mediaImageUri)

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, savedStateHandle.get<Uri>("IMAGE_URI"))
        }

        val pickVisualMediaIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = TYPE_IMAGE_ALL
            }
        } else {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = TYPE_IMAGE_ALL
            }
        }

        // An external app is about to be shown
        passCodeUtils.setVisibleExternalApps(true)
        // The camera intent is the chooser's main target, and the picker is added as an initial
        // intent, so both are offered.
        val chooserIntent = Intent.createChooser(cameraIntent, resourceProvider.getString(R.string.select_image))

        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(pickVisualMediaIntent)
        )

        return chooserIntent
    }
    // endregion

    // region update
    suspend fun profileUpdateRequest(): Result<Any?> = savedProfile?.let {
        val avatarFile = fileProvider.getCacheFile(CROPPED_AVATAR_NAME)
        val coverFile = fileProvider.getCacheFile(CROPPED_COVER_NAME)
        profileEditUseCase.updateProfile(
            userId,
            profile = it,
            avatarFile = avatarFile,
            coverFile = coverFile
        )
    } ?: AppUtils.failureFromMessage("Profile is null")

    /**
     * The cropped file names are shared by prepareImageCapture, which writes the files, and
     * profileUpdateRequest, which uploads them.
     */
    companion object {
        private const val PROFILE_AVATAR_TYPE = 1

        private const val TYPE_IMAGE_ALL = "image/*"
        private const val TEMPORARY_IMAGE_NAME = "tmp_img_file.jpg"
        internal const val CROPPED_COVER_NAME = "cropped_cover.jpg"
        internal const val CROPPED_AVATAR_NAME = "cropped_avatar.jpg"
    }
}
