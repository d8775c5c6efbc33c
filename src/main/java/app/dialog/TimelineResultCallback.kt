/*
 * Handles results for the timeline screen from both activity-result launchers and fragment
 * dialogs, with the constructor's type picking one branch. Permission results (types 0, 1, 8, 9
 * and any other value) decide whether to open the map, a media picker or the camera, or to ask
 * again or show a snackbar. Fragment results (types 2 to 6 and any other value) upload a
 * recording, finish the screen, start a live session, run a chosen message action or toggle a
 * reaction. The same type number means different things in the two methods, so each instance must
 * be built for the right callback kind.
 */
package app.dialog

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.timeline.messageaction.MessageAction
import com.pelnorel.android.feature.timeline.messageaction.MessageActionDialog
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.activity.MapsActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.ext.showSnack
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.model.LegacyFile
import com.pelnorel.android.shard.model.MediaFile
import com.pelnorel.android.shard.model.UriFile
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.viewmodel.TimelineViewModel
import com.pelnorel.android.shard.viewmodel.onSelectBookmark
import com.pelnorel.android.shard.viewmodel.onSelectDelete
import com.pelnorel.android.shard.viewmodel.onSelectEdit
import com.pelnorel.android.shard.viewmodel.onSelectInsertLink
import com.pelnorel.android.shard.viewmodel.onSelectQuote
import com.pelnorel.android.shard.viewmodel.onSelectReaction
import jp.ecstudio.chatworkandroid.R
import kotlinx.serialization.json.Json
import kotlinx.coroutines.launch

class TimelineResultCallback(val activity: TimelineActivity, val type: Int) :
  ActivityResultCallback<Any>,
  FragmentResultListener {

  override fun onActivityResult(result: Any) {
    when (type) {
      0 -> {
        // A missing key counts as not granted, and either fine or coarse location is enough, so
        // {FINE=false, COARSE=true} still opens MapsActivity through locationLauncher.
        val permissions = result as Map<String, Boolean>
        val isGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val isCoarseGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        if (isGranted || isCoarseGranted) {
          activity.locationLauncher.launch(Intent(activity, MapsActivity::class.java))
        } else {
          activity.showSnack(activity.binding.coordinatorLayout, R.string.require_location_permission)
        }
      }

      1 -> {
        val permissions = result as Map<String, Boolean>
        // The decision comes from current grants checked in order, newest scheme first:
        // READ_MEDIA_VIDEO on API 33+, then partial visual access READ_MEDIA_VISUAL_USER_SELECTED
        // on API 34+, then READ_EXTERNAL_STORAGE; if none is held, storage permission is requested
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
          ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
        ) {
          activity.launchVideoPicker()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
          ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED
        ) {
          activity.launchVideoPicker()
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
          activity.launchVideoPicker()
        } else {
          activity.requestStoragePermission()
        }
      }

      8 -> {
        val map = result as Map<String, Boolean>
        // Every requested permission must be granted; the first false entry shows a snackbar and
        // stops. An empty map skips the check, so {CAMERA=true, WRITE_EXTERNAL_STORAGE=false}
        // stops here while {} goes on to the camera.
        if (map.isNotEmpty()) {
          for ((_, value: Boolean) in map) {
            if (!value) { // Not Granted
              activity.showSnack(activity.binding.coordinatorLayout, R.string.require_storage_and_camera_permission)
              return
            }
          }
        }
        try {
          // A null capture URI launches nothing. setVisibleExternalApps(true) runs only after
          // launch returns, because an ActivityNotFoundException from launch jumps straight to the
          // catch.
          activity.viewModel.createCapturedImageUri()?.also {
            activity.captureImageLauncher.launch(it)
            activity.passCodeUtils.setVisibleExternalApps(true)
          }
        } catch (e: ActivityNotFoundException) {
          activity.showNotice(false, R.string.not_found_app_to_open_with)
        }
      }

      9 -> {
        val permissions = result as Map<String, Boolean>
        // Same ordered checks as the video branch, using READ_MEDIA_IMAGES on API 33+ and opening
        // the image picker instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
          ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        ) {
          activity.launchImagePicker()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
          ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED
        ) {
          activity.launchImagePicker()
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
          activity.launchImagePicker()
        } else {
          activity.requestStoragePermission()
        }
      }

      else -> {
        // Same all-granted rule as type 8, then starts video capture into the URI returned by
        // createVideoUri.
        val map = result as Map<String, Boolean>
        if (map.isNotEmpty()) {
          for ((_, value) in map) {
            if (!value) {
              activity.showSnack(activity.binding.coordinatorLayout, R.string.require_storage_and_camera_permission)
              return
            }
          }
        }
        try {
          activity.captureVideoLauncher.launch(activity.viewModel.createVideoUri())
          activity.passCodeUtils.setVisibleExternalApps(true)
        } catch (e: ActivityNotFoundException) {
          activity.showNotice(false, R.string.not_found_app_to_open_with)
        }
      }
    }
  }

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    when (type) {
      2 -> {
        // A missing RECORD_FILE key does nothing; on Android Q or later the path is wrapped as a
        // UriFile, on earlier releases as a LegacyFile, before upload.
        bundle.getString("RECORD_FILE")?.let { path ->
          val file: MediaFile = if (isAndroidQOrLater()) UriFile.fromPath(activity.applicationContext, path) else LegacyFile.fromPath(activity.applicationContext, path)
          activity.viewModel.uploadRecordFile(file)
        }
      }

      3 -> {
        // getBoolean defaults to false, so an absent key leaves the screen open.
        if (bundle.getBoolean(DiscardConfirmDialog.KEY_RESULT)) {
          activity.finish()
        }
      }

      4 -> {
        // API 33 added the typed getParcelable; older releases use the deprecated form, where as?
        // turns a value of another type into null.
        val startResult: CwLiveStart? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getParcelable(PrepareCwLiveDialog.resultKey, CwLiveStart::class.java)
        } else {
          @Suppress("DEPRECATION")
          bundle.getParcelable<Parcelable>(PrepareCwLiveDialog.resultKey) as? CwLiveStart
        }

        // Only a non-null start that passes isValid opens CwLiveActivity and is tracked;
        // isVideoMuted true logs live_join_audio_call, false logs live_join_video_call, each with
        // the room id.
        if (startResult != null && startResult.isValid()) {
          activity.startActivity(CwLiveActivity.createIntent(activity, startResult))
          val viewModel: TimelineViewModel = activity.viewModel
          val roomId = viewModel.roomId
          val isAudio = viewModel.isVideoMuted
          val action = if (isAudio) "live_join_audio_call" else "live_join_video_call"
          (viewModel.tracker as TrackerImpl).tdUtils.trackActionWithRoom(action, roomId, null)
        }
      }

      5 -> {
        // Absent keys read as 0 and 0L. A null id, or a chat the lookup cannot find (mapped to
        // Chat.EMPTY), ends the branch without any message.
        val actionResult = bundle.getInt(MessageActionDialog.resultActionKey)
        val chatIdResult = bundle.getString(MessageActionDialog.resultMessageIdKey)
        val indexResult = bundle.getLong(MessageActionDialog.resultMessageIndexKey)
        if (chatIdResult != null) {
          val chat = activity.getChatByChatIdUseCase.getChat(chatIdResult) ?: Chat.EMPTY
          if (chat != Chat.EMPTY) {
            // The chat takes the index sent by the dialog before any action runs.
            chat.index = indexResult
            val enumAction = MessageAction.Action.REPLY
            // Actions run in lifecycleScope, so the coroutine is cancelled if the activity is
            // destroyed; codes 1 to 9 map in order from reply to reaction, so 3 calls
            // onSelectTask, and any other code shows the failure notice.
            activity.lifecycleScope.launch {
            if (actionResult == 1) {
              activity.viewModel.onSelectReply(chat)
            } else if (actionResult == 2) {
              activity.viewModel.onSelectQuote(chat)
            } else if (actionResult == 3) {
              activity.viewModel.onSelectTask(chat)
            } else if (actionResult == 4) {
              activity.viewModel.onSelectBookmark(chat)
            } else if (actionResult == 5) {
              activity.viewModel.onSelectInsertLink(chat)
            } else if (actionResult == 6) {
              activity.viewModel.onSelectEdit(chat, activity.binding.inputView.message)
            } else if (actionResult == 7) {
              activity.viewModel.onSelectUnread(chat)
            } else if (actionResult == 8) {
              activity.viewModel.onSelectDelete(chat)
            } else if (actionResult == 9) {
              activity.viewModel.onSelectReaction(chat)
            } else {
              activity.showNotice(false, R.string.chat_information_failed_obtain)
            }
            }
          }
        }
      }

      6 -> {
        val roomId = bundle.getString("chat_id")
        val reactionTypeString = bundle.getString("reaction_type")
        // A malformed reaction_type string makes Json.decodeFromString throw; a missing one yields
        // null and no toggle.
        val reactionType: ReactionType? = reactionTypeString?.let { Json.decodeFromString(ReactionType.serializer(), it) }
        if (roomId != null && reactionType != null) {
          activity.viewModel.toggleReaction(roomId, reactionType, true)
        }
      }

      else -> {
        // Same decoding as type 6, toggling the reaction for the message id read from chat_id.
        val chatId = bundle.getString("chat_id")
        val reactionTypeString = bundle.getString("reaction_type")
        val reactionType: ReactionType? = reactionTypeString?.let { Json.decodeFromString(ReactionType.serializer(), it) }
        if (chatId != null && reactionType != null) {
          activity.viewModel.toggleReaction(chatId, reactionType, true)
        }
      }
    }
  }
}
