/*
 * Routes the results that the room-info editing screen receives back into its view model, choosing
 * the path by the type passed to the constructor. Activity results either go to the activity's
 * onImageResult or are read as a UCrop outcome. On success the cropped Uri goes to
 * viewModel.onPhotoSelected, and then a temporary crop file is removed. Fragment results either
 * turn a preset icon index into an icon URL through the room service, or start a live session and
 * log it using the live info kept in the view model's saved state.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.core.Constants
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.activity.RoomInfoEditActivity
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import jp.ecstudio.chatworkandroid.R

/**
 * For activity results, type 0 and 1 go to onImageResult and any other value is a UCrop result. For
 * fragment results, type 3 is a preset icon pick and any other value is a live-start result.
 */
class RoomInfoEditListener(
    private val activity: RoomInfoEditActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            when (type) {
                0 -> {
                    onImageResult(result)
                }
                1 -> {
                    onImageResult(result)
                }
                else -> {
                    var resultData: Intent? = null
                    var resultUri: Uri? = null
                    var errorData: Intent? = null
                    // Result codes other than RESULT_OK and UCrop.RESULT_ERROR, such as a cancel,
                    // go straight to the file cleanup without showing any notice.
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {
                            resultData = result.data
                            resultUri = resultData?.let { UCrop.getOutput(it) }
                            if (resultUri == null) {
                                showNotice(false, R.string.raise_error)
                                // Because with is inline, this return leaves onActivityResult
                                // itself, so the temporary-file cleanup below does not run on this
                                // path.
                                return
                            }
                            viewModel.onPhotoSelected(resultUri)
                        }
                        UCrop.RESULT_ERROR -> {
                            errorData = result.data
                            // The crop error is logged only when the result carries data, but the
                            // error notice is shown either way.
                            if (errorData != null) {
                                val cropError = UCrop.getError(errorData)
                                logger.logWithError(RoomInfoEditActivity::class.java.simpleName, cropError, true)
                            }
                            showNotice(false, R.string.raise_error)
                        }
                        else -> {
                        }
                    }
                    // Remove the temporary image file left by the crop flow
                    // Deletion happens only on Android Q or later, and only when the file exists
                    // in externalCacheDir.
                    if (isAndroidQOrLater() && File(externalCacheDir, "tmp_img_file.jpg").exists()) {
                        File(externalCacheDir, "tmp_img_file.jpg").delete()
                    }
                }
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        with(activity) {
            when (type) {
                3 -> {
                    val model = viewModel
                    // A missing key reads as 0, so the first entry of Constants.keys is chosen.
                    val index = result.getInt("PRESET_ICON_INDEX", 0)
                    val presetName = Constants.keys[index]
                    val savedStateHandle = model.savedStateHandle
                    // The name is written to savedStateHandle and read back from it; a null read
                    // falls back to an empty string for buildIconUrl.
                    savedStateHandle.set("SELECTED_ICON_NAME", presetName)
                    val selectedIconName = savedStateHandle.get<String>("SELECTED_ICON_NAME")
                    val presetPhotoPath = (model.roomService as RoomServiceImpl).buildIconUrl(selectedIconName ?: "")
                    viewModel.onPresetIconSelected(presetPhotoPath)
                }
                else -> {
                    val key = PrepareCwLiveDialog.resultKey
                    // As on the description screen, API 33 and later use the typed lookup, and
                    // older releases use the untyped one with a safe cast.
                    val cwLiveStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable(key, CwLiveStart::class.java)
                    } else {
                        result.getParcelable<Parcelable>(key) as? CwLiveStart
                    }

                    // Same rule as the room-description screen: a null or invalid result is
                    // ignored.
                    if (cwLiveStart != null && cwLiveStart.isValid()) {
                        startActivity(CwLiveActivity.createIntent(applicationContext, cwLiveStart))
                        val model = viewModel
                        // The tracked room id and the audio/video choice come from LIVE_INFO in
                        // saved state, not from cwLiveStart. Without LIVE_INFO the live activity
                        // still starts, but no event is sent.
                        val info = model.savedStateHandle.get<RoomInfoEditViewModel.PelnorelLiveEventInfo>("LIVE_INFO")
                        if (info != null) {
                            val action = if (info.videoMuted) "live_join_audio_call" else "live_join_video_call"
                            (model.tracker as TrackerImpl).tdUtils.sendRoomEvent(info.roomId, action)
                        }
                    }
                }
            }
        }
    }
}
