/*
 * Starts image picking for the room icon on the activity's dispatcher. For the camera it creates a
 * target URI, stores it in the saved state under FILE_URI and passes it to the capture launcher.
 * For any other type it opens the image picker instead. Once a launcher has been started, it marks
 * external apps as visible through the pass-code utility.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal class RoomInfoEditImageSelectChooser(private val activity: RoomInfoEditActivity, private val type: RoomInfoEditActivity.ImageSelectType) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(activity.dispatcher) {
            if (type === RoomInfoEditActivity.ImageSelectType.CAMERA) {
                val launcher = activity.captureImageLauncher
                val viewModel = activity.viewModel
                // Creates the capture target and keeps it in the saved state
                val fileUri = suspendCancellableCoroutine<Uri?> { continuation ->
                    val uri = (viewModel.mediaHelper as MediaHelperImpl).createImageUri()
                    viewModel.savedStateHandle["FILE_URI"] = uri
                    // The URI is read back from the saved state, so the capture launcher receives
                    // the value kept there across activity recreation.
                    continuation.resume(viewModel.savedStateHandle.get<Uri>("FILE_URI"))
                }
                launcher.launch(fileUri)
            } else {
                activity.selectImageLauncher.launch(Unit)
            }
        }
        (activity.passCodeUtils as PassCodeUtilsImpl).setVisibleExternalApps(true)
    }
}
