/*
 * Handles image and icon results for RoomAddActivity. For types 0 and 1, activity results go
 * straight to the activity. Any other type treats the result as a UCrop crop: on success it raises
 * the view model's creating flag and stores a Photo icon in its savedStateHandle, and on a crop
 * error it logs the error and shows a notice. It then deletes the temporary image on Android Q or
 * later. A fragment result picks a preset icon by index, sets the room type, and stores the preset
 * icon's URL as the icon.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.core.Constants
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.RoomAddActivity
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.usecase.RoomAddUseCaseImpl
import com.pelnorel.android.shard.viewmodel.RoomAddViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import jp.ecstudio.chatworkandroid.R

class RoomAddResultListener(private val activity: RoomAddActivity, private val type: Int) :
    ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> activity.handleImageResult(result)
            1 -> activity.handleImageResult(result)
            else -> {
                var resultUri: Uri? = null
                val resultCode = result.resultCode
                val resultData = result.data
                if (resultCode == Activity.RESULT_OK) {
                    if (resultData != null) {
                        // UCrop.getOutput reads the cropped image's Uri from the result intent. If
                        // the intent is null or has no output, the result is an error notice, and
                        // the return also skips the temp-file cleanup below.
                        resultUri = activity.imageCropResultProvider.let { UCrop.getOutput(resultData) }
                    }
                    if (resultUri == null) {
                        activity.showNotice(false, R.string.raise_error)
                        return
                    }

                    activity.viewModel.apply {
                        creating = true
                        savedStateHandle["ROOM_ICON_TYPE"] = RoomAddViewModel.RoomIconType.Photo(resultUri)
                    }
                } else {
                    activity.imageCropResultProvider.let {
                        // Only UCrop.RESULT_ERROR shows a notice. A plain cancel is neither OK nor
                        // an error, so it passes quietly on to the cleanup.
                        if (resultCode == UCrop.RESULT_ERROR) {
                            if (resultData != null) {
                                val cropError = UCrop.getError(resultData)
                                activity.logger.logWithError(tag = RoomAddActivity::class.java.simpleName, throwable = cropError)
                            }

                            activity.showNotice(false, R.string.raise_error)
                        }
                    }
                }

                activity.viewModel.let { viewModel ->
                    if (isAndroidQOrLater()) {
                        val context: Context = viewModel.context
                        (viewModel.roomAddUseCase as RoomAddUseCaseImpl).run {
                            File(context.externalCacheDir, "tmp_img_file.jpg").also {
                                if (it.exists()) {
                                    it.delete()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        activity.viewModel.let { viewModel ->
            val preset = viewModel.roomAddUseCase as RoomAddUseCaseImpl

            // A missing key defaults to index 0. An index outside Constants.keys throws.
            val tmpIndex = result.getInt("PRESET_ICON_INDEX", 0)
            val roomType = Constants.keys[tmpIndex]
            viewModel.roomType = roomType
            // creating is set here and again below, so it ends up true either way.
            viewModel.creating = true

            // The URL comes from RoomServiceImpl, so the use case and its room service must be
            // those implementations or the casts throw.
            val presetUri =
                (preset.roomService as RoomServiceImpl).buildIconUrl(roomType)
            activity.viewModel.run {
                creating = true
                savedStateHandle["ROOM_ICON_TYPE"] = RoomAddViewModel.RoomIconType.PresetIcon(presetUri)
            }
        }
    }
}
