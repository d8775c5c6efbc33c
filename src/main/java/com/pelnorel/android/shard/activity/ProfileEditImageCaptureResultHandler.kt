/*
 * Handles the camera capture result for the profile edit screen, around the image URI that the
 * view model keeps in savedStateHandle under "IMAGE_URI". Before Android Q it first registers that
 * image with the media scanner, then acts on the result code.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.util.MediaUtils
import jp.ecstudio.chatworkandroid.R

internal fun ProfileEditActivity.handleImageCaptureResult(result: ActivityResult) {
    with(viewModel) {
        savedStateHandle.get<Uri>("IMAGE_URI")?.let { uri ->
            // Register the captured image with the media scanner on older Android versions
            with(mediaHelper as MediaHelperImpl) {
                if (!isAndroidQOrLater()) {
                    context.contentResolver?.getType(uri)?.let { type ->
                        MediaUtils.resolveFilePath(context, uri)?.let { path ->
                            MediaScannerConnection.scanFile(
                                context,
                                arrayOf(path),
                                arrayOf(type),
                                null
                            )
                        }
                    }
                }
            }
        }

        when (result.resultCode) {
            Activity.RESULT_OK -> launchActivityWhenStarted {
                onImageCaptureRequest(result.data)
            }
            Activity.RESULT_CANCELED ->
                if (isAndroidQOrLater()) {
                    savedStateHandle.get<Uri>("IMAGE_URI")?.let {
                        mediaFileUriService.processUri(it)
                        // Clearing the key after processing keeps a later result from handling the
                        // same URI again. Before Android Q a cancel does nothing in this branch.
                        savedStateHandle.set<Uri>("IMAGE_URI", null)
                    }
                }
            else -> showNotice(false, R.string.raise_error)
        }
    }
}
