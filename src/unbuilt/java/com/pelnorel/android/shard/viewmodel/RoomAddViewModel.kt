package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.core.net.toFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.domainservice.MediaFileUriService
import com.pelnorel.android.shard.error.RoomAddException
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.usecase.RoomAddUseCase
import com.pelnorel.android.shard.usecase.RoomAddUseCaseImpl
import com.pelnorel.android.shard.util.TDUtils
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.io.File
import kotlin.coroutines.resume

class RoomAddViewModel(
  application: Application,
  val roomAddUseCase: RoomAddUseCase,
  val mediaFileUriService: MediaFileUriService,
  val multiAccountUseCase: MultiAccountUseCase,
  val networkAvailabilityChecker: NetworkAvailabilityChecker,
  val tracker: Tracker,
  val dispatcher: CoroutineDispatcher,
  val resourceProvider: ResourceProvider,
  val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

  companion object {
    private const val KEY_FILE_URI = "FILE_URI"
    private const val KEY_ROOM_DESCRIPTION = "ROOM_DESCRIPTION"
    private const val KEY_ROOM_DESCRIPTION_TITLE = "ROOM_DESCRIPTION_TITLE"
    private const val KEY_ROOM_ICON_TYPE = "ROOM_ICON_TYPE"
    private const val CAPTURED_IMAGE_FILE_NAME = "cropped_room.jpg"
  }

  var hasNoMembers: Boolean = false

  val descriptionTitle: MutableLiveData<String> = savedStateHandle.getLiveData(
    KEY_ROOM_DESCRIPTION_TITLE,
    resourceProvider.getString(R.string.input_description)
  )

  val loading: MutableLiveData<Boolean> = MutableLiveData(false)

  internal var creating: Boolean = false

  private val appContext by lazy { getApplication<Application>().applicationContext }

  suspend fun getCaptureImageUri(): Uri {
    val useCase = roomAddUseCase as RoomAddUseCaseImpl
    // Resumes straight away with the created URI and never suspends.
    return suspendCancellableCoroutine<Uri> { continuation ->
      continuation.resume((useCase.mediaHelper as MediaHelperImpl).createImageUri())
    }.also {
      // Kept in the saved state so the capture target survives process recreation while the camera
      // is open.
      savedStateHandle[KEY_FILE_URI] = it
    }
  }

  suspend fun getMembers() =
    (roomAddUseCase as RoomAddUseCaseImpl).getMembers(authorities).also {
      // Recomputed on every call. An empty result sets it to true.
      hasNoMembers = it.isEmpty()
    }

  suspend fun initialize(roomId: Long) {
    val room =
      ((roomAddUseCase as RoomAddUseCaseImpl).roomRepository as RoomRepositoryImpl).getRoomByRoomId(roomId)
    if (room.hasAuthorities) {
      (roomAddUseCase as RoomAddUseCaseImpl).initializeAuthorities(
        room.authoritiesJson,
        authorities
      )
    }
    val accountId = (multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId()
    // Set after the saved authorities are loaded, so the current account always ends up ADMIN.
    authorities[accountId] = Authority.ADMIN
    roomType = "group"
  }

  /**
   * グループチャット作成呼び出し
   */
  suspend fun roomCreate() {
    withContext(dispatcher) {
      // Offline fails at once with RoomAddException(OFFLINE), before any request is made.
      if ((networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable.not()) {
        throw RoomAddException(RoomAddException.ErrorCode.OFFLINE)
      } else {
        // Members set to NONE are left out, and the rest are sent as their raw Authority values.
        val newAuthorities = authorities
          .filterValues { it != Authority.NONE }
          .mapValues { it.value.value }

        // A fixed file name in the external cache, passed whatever the icon type. The flag above
        // decides whether it is used.
        val imageUri =
          Uri.fromFile(File(appContext.externalCacheDir, CAPTURED_IMAGE_FILE_NAME))

        val roomId =
          (roomAddUseCase as RoomAddUseCaseImpl).createRoom(
            roomName,
            savedStateHandle.get<String>(KEY_ROOM_DESCRIPTION) ?: "",
            checkNotNull(savedStateHandle.get<RoomIconType>(KEY_ROOM_ICON_TYPE)) is RoomIconType.Photo,
            imageUri.toFile(),
            roomType,
            newAuthorities
          )

        // Tracked only after createRoom returns a room id. A thrown error skips it.
        (tracker as TrackerImpl).tdUtils.trackEvent(roomId, "room_add_group_chat")
      }
    }
  }

  val authorities: HashMap<Long, Authority> = HashMap()
  var roomName: String = ""

  var roomType: String = ""

  val iconType =
    savedStateHandle.getLiveData<RoomIconType>(KEY_ROOM_ICON_TYPE, RoomIconType.Default)

  /**
   * Parcelable so the choice can be stored in SavedStateHandle.
   */
  sealed class RoomIconType : Parcelable {
    @Parcelize
    data object Default : RoomIconType()

    @Parcelize
    data class Photo(val imageUri: Uri) : RoomIconType()

    @Parcelize
    data class PresetIcon(val iconUrl: String) : RoomIconType()
  }
}
