/*
 * Turns activity and fragment results from TimelineActivity into follow-up dialogs or actions,
 * with the mode fixed at construction choosing the branch. Modes 0 and 1 read an ActivityResult
 * and depend on uploadFileUri and uploadFilePath already held by the view model. Mode 0 passes a
 * Uri to OnRequestCameraIntentAction, and mode 1 passes a file wrapper to
 * OnRequestVideoIntentAction. Any other mode reads a permission map and opens the live dialog.
 * Fragment results are routed by the same mode, and every dialog is shown through
 * FragmentUtils.showIfAbsent under a fixed tag.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.showSnack
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.util.FragmentUtils
import jp.ecstudio.chatworkandroid.R
import java.io.File

/**
 * The mode value also decides how the result is cast, so an instance must be registered with a
 * matching contract. Modes 0 and 1 expect an ActivityResult, and every other mode expects a
 * Map<String, Boolean>; any other type throws ClassCastException.
 */
class TimelineResultCallback(private val activity: TimelineActivity, private val mode: Int) :
        ActivityResultCallback<Any>, FragmentResultListener {

    override fun onActivityResult(result: Any) {
        when (mode) {
            0 -> {
                val activityResult = result as ActivityResult
                when {
                    activityResult.resultCode == Activity.RESULT_OK -> {
                        activity.viewModel.run {
                            // If uploadFileUri is null, the whole chain yields null and no preview
                            // dialog is shown, on any Android version.
                            uploadFileUri?.let { uri ->
                                if (isAndroidQOrLater) {
                                    // On Q and later the stored Uri itself is passed on; the
                                    // UriFile is built only to call release and is then dropped.
                                    UriFile(appContext, uri).release()
                                    uri
                                } else {
                                    // Before Q the Uri is rebuilt from uploadFilePath after the
                                    // media helper scans that path; a null path also ends with no
                                    // dialog.
                                    uploadFilePath?.let { path ->
                                        (mediaHelper as MediaHelperImpl).scanFile(path)
                                        Uri.parse(path)
                                    }
                                }
                            }
                        }?.let { uri ->
                            FragmentUtils.showIfAbsent(
                                    activity.supportFragmentManager,
                                    "FileUploadPreviewDialog",
                                    OnRequestCameraIntentAction(uri, activity)
                            )
                        }
                    }
                    // Cancel deletes the captured file; any other result code matches neither
                    // branch and does nothing.
                    activityResult.resultCode == Activity.RESULT_CANCELED -> {
                        activity.viewModel.deleteCapturedFile()
                    }
                }
            }
            1 -> {
                val activityResult = result as ActivityResult

                when {
                    activityResult.resultCode == Activity.RESULT_OK -> {

                        // On Q and later the Uri returned in the result Intent replaces
                        // uploadFileUri; a missing Intent or data keeps the value stored before
                        // launch.
                        if (isAndroidQOrLater) {
                            activityResult.data?.let { intent ->
                                intent.data?.let { uri ->
                                    activity.viewModel.uploadFileUri = uri
                                }
                            }
                        }

                        activity.viewModel.run {
                            uploadFileUri?.let { uri ->
                                if (isAndroidQOrLater) {
                                    // Unlike mode 0, this branch hands a UriFile or LegacyFile
                                    // wrapper to the preview action rather than a Uri.
                                    UriFile(appContext, uri)
                                } else {
                                    uploadFilePath?.let { path ->
                                        val file = File(path)
                                        // If no file exists at the path, the result is null, so no
                                        // scan happens and no dialog appears.
                                        if (file.exists()) {
                                            val absPath = file.absolutePath
                                            (mediaHelper as MediaHelperImpl).scanFile(absPath)
                                            LegacyFile(appContext, file)
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        }?.let { androidFile ->
                            FragmentUtils.showIfAbsent(
                                    activity.supportFragmentManager,
                                    "FileUploadPreviewDialog",
                                    OnRequestVideoIntentAction(androidFile, activity)
                            )
                        }
                    }
                    activityResult.resultCode == Activity.RESULT_CANCELED -> {
                        activity.viewModel.deleteCapturedFile()
                    }
                }
            }
            else -> {
                val grantedMap = result as Map<String, Boolean>
                // An empty map counts as granted and the live dialog still opens, while a single
                // false entry stops it. For example, {CAMERA=true, RECORD_AUDIO=false} shows the
                // snackbar and returns.
                if (grantedMap.isNotEmpty() && grantedMap.values.any { granted -> !granted }) {
                    // 権限のない場合
                    val coordinator = activity.binding.timelineCoordinator
                    // Android 12 (S) and later use a message that also names the nearby-devices
                    // permission.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        activity.showSnack(coordinator, R.string.require_mic_and_camera_permission)
                    } else {
                        activity.showSnack(
                                coordinator,
                                R.string.require_mic_and_camera_phone_nearby_permission
                        )
                    }
                    return
                }
                FragmentUtils.showIfAbsent(
                        activity.supportFragmentManager,
                        "PrepareCwLiveDialog",
                        StartLiveAction(activity)
                )
            }
        }
    }

    /**
     * The mode picks the action here and requestKey is never read. For modes 2 and 3 the whole
     * result Bundle goes to the removal action, which is launched through
     * launchActivityWhenStarted.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            2 -> {
                activity.launchActivityWhenStarted(RemoveMessageAction(result, activity))
            }
            3 -> {
                activity.launchActivityWhenStarted(RemoveMessageAndFileAction(result, activity))
            }
            else -> {
                // If the Bundle has no chat_id string, nothing is shown.
                result.getString("chat_id")?.let { chatId ->
                    FragmentUtils.showIfAbsent(
                            activity.supportFragmentManager,
                            "AllReactionMenuDialog",
                            InitializeFragmentResultAction(activity, chatId)
                    )
                }
            }
        }
    }
}
