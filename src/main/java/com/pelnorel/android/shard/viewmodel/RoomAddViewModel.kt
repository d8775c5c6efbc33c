/*
 * Backs a group-chat creation screen: it keeps the form's state, loads the members and their
 * roles, and sends the finished room to the use case. Description, description title, icon choice
 * and capture URI live in the SavedStateHandle, so they survive recreation. Name, type and
 * authorities are plain fields. initialize seeds the authorities and room type, the icon setters
 * change the icon choice and the discard flag, and roomCreate reads all of them on the injected
 * dispatcher.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.Context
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
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.io.File
import kotlin.coroutines.resume

/**
 * The methods cast several dependencies to their concrete classes, so any other implementation
 * fails with ClassCastException at the first call that uses it.
 */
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

  /**
   * Keys into savedStateHandle; reads and writes of the same key must agree on its type.
   */
  companion object {
    private const val KEY_FILE_URI = "FILE_URI"
    private const val KEY_ROOM_DESCRIPTION = "ROOM_DESCRIPTION"
    private const val KEY_ROOM_DESCRIPTION_TITLE = "ROOM_DESCRIPTION_TITLE"
    private const val KEY_ROOM_ICON_TYPE = "ROOM_ICON_TYPE"
    private const val CAPTURED_IMAGE_FILE_NAME = "cropped_room.jpg"
  }

  /**
   * getMembers sets this after each load, and isContactListEmpty reads it.
   */
  var hasNoMembers: Boolean = false

  /**
   * getLiveData stores the resource string under the key only when nothing is saved there yet, so
   * a restored title is kept.
   */
  val descriptionTitle: MutableLiveData<String> = savedStateHandle.getLiveData(
    KEY_ROOM_DESCRIPTION_TITLE,
    resourceProvider.getString(R.string.input_description)
  )

  val loading: MutableLiveData<Boolean> = MutableLiveData(false)

  /**
   * Backs modified and isChanged; both icon setters set it to true.
   */
  internal var creating: Boolean = false

  private val appContext by lazy { getApplication<Application>().applicationContext }

  /**
   * The continuation resumes at once with the helper's new URI. The URI is then saved, so
   * captureImageUri, haveUri and getOutUri return it after recreation. Unlike captureImage, a
   * failure in the helper propagates to the caller.
   */
  suspend fun getCaptureImageUri(): Uri {
    val useCase = roomAddUseCase as RoomAddUseCaseImpl
    return suspendCancellableCoroutine<Uri> { continuation ->
      continuation.resume((useCase.mediaHelper as MediaHelperImpl).createImageUri())
    }.also {
      savedStateHandle[KEY_FILE_URI] = it
    }
  }

  /**
   * Passes the authorities map to the use case and records whether the returned list is empty.
   */
  suspend fun getMembers() =
    (roomAddUseCase as RoomAddUseCaseImpl).getMembers(authorities).also {
      hasNoMembers = it.isEmpty()
    }

  suspend fun initialize(roomId: Long) {
    val room =
      ((roomAddUseCase as RoomAddUseCaseImpl).roomRepository as RoomRepositoryImpl).getRoomByRoomId(roomId)
    // Roles are copied into authorities only when the room's members JSON is not blank.
    if (room.membersJsonString.isNotBlank()) {
      (roomAddUseCase as RoomAddUseCaseImpl).initializeAuthorities(
        room.members.roles,
        authorities
      )
    }
    // This runs after the role copy, so the current account ends up ADMIN even if a loaded role
    // said otherwise.
    val accountId = (multiAccountUseCase as MultiAccountUseCaseImpl).getCurrentAccountId()
    authorities[accountId] = Authority.ADMIN
    // resetRoomIcon overwrites this with a preset key, so calling initialize after a preset pick
    // sends "group" instead.
    roomType = "group"
  }

  /**
   * グループチャット作成呼び出し
   */
  suspend fun roomCreate() {
    // Everything below, including the network check and the tracking call, runs on the injected
    // dispatcher.
    withContext(dispatcher) {
      if ((networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable.not()) {
        throw RoomAddException(RoomAddException.ErrorCode.OFFLINE)
      } else {
        // Members set to NONE are left out; the use case sends the rest as their raw Authority values.
        val newAuthorities = authorities
          .filterValues { it != Authority.NONE }
          .let { LinkedHashMap(it) }

        // createRoom always gets this same cache file. Only the boolean argument differs for a
        // Photo choice, and the Photo's own uri is never passed.
        val imageUri =
          Uri.fromFile(File(appContext.externalCacheDir, CAPTURED_IMAGE_FILE_NAME))

        // The icon key always holds a value here, because iconType's getLiveData stored Default
        // during construction. The event is tracked only if createRoom returns without throwing.
        val roomId =
          (roomAddUseCase as RoomAddUseCaseImpl).createRoom(
            roomName,
            savedStateHandle.get<String>(KEY_ROOM_DESCRIPTION) ?: "",
            checkNotNull(savedStateHandle.get<RoomIconType>(KEY_ROOM_ICON_TYPE)) is RoomIconType.Photo,
            imageUri.toFile(),
            roomType,
            newAuthorities
          )

        (tracker as TrackerImpl).tdUtils.trackEvent(roomId, "room_add_group_chat")
      }
    }
  }

  /**
   * Account id to authority. For example, {1: ADMIN, 2: NONE} reaches createRoom as {1: ADMIN}.
   */
  val authorities: HashMap<Long, Authority> = HashMap()
  var roomName: String = ""

  /**
   * Empty until initialize or resetRoomIcon sets it.
   */
  var roomType: String = ""

  /**
   * The icon setters' writes to the key reach observers of this LiveData.
   */
  val iconType =
    savedStateHandle.getLiveData<RoomIconType>(KEY_ROOM_ICON_TYPE, RoomIconType.Default)

  // RoomAddActivity's and its pieces' names for the state above.
  val context: Context get() = appContext

  /** The discard prompt's flag, under the names the screen and its pieces use. */
  var modified: Boolean
    get() = creating
    set(value) { creating = value }
  var isChanged: Boolean
    get() = creating
    set(value) { creating = value }
  var iconChanged = false

  /**
   * Same map object as authorities, so edits through either name are seen by roomCreate.
   */
  val authorityMap: HashMap<Long, Authority> get() = authorities
  val isContactListEmpty: Boolean get() = hasNoMembers
  val isSearchFocused = MutableLiveData(false)
  val canSave = MutableStateFlow(false)
  val message: MutableLiveData<String> get() = descriptionTitle

  /**
   * roomCreate reads the same key, also as empty when unset.
   */
  var description: String
    get() = savedStateHandle.get<String>(KEY_ROOM_DESCRIPTION) ?: ""
    set(value) { savedStateHandle[KEY_ROOM_DESCRIPTION] = value }

  var captureImageUri: Uri?
    get() = savedStateHandle.get<Uri>(KEY_FILE_URI)
    set(value) { savedStateHandle[KEY_FILE_URI] = value }
  /**
   * True once getCaptureImageUri or captureImage has saved a URI.
   */
  val haveUri: Boolean get() = captureImageUri != null

  fun getOutUri(): Uri? = captureImageUri

  /** A new capture target, or null when none can be made (the camera is then not launched). */
  fun captureImage(): Uri? =
    runCatching { ((roomAddUseCase as RoomAddUseCaseImpl).mediaHelper as MediaHelperImpl).createImageUri() }
      .getOrNull()
      ?.also { captureImageUri = it }

  /** The copied file, or null when the picked image cannot be read. */
  fun copyToFile(context: Context, uri: Uri, file: File): File? =
    runCatching { ((roomAddUseCase as RoomAddUseCaseImpl).mediaHelper as MediaHelperImpl).copyUriTo(uri, file) }
      .map { file }
      .getOrNull()

  /**
   * The only writer of canSave in this class.
   */
  fun enableSubmitButton(enabled: Boolean) {
    canSave.value = enabled
  }

  suspend fun loadContacts() = getMembers()

  suspend fun setRoomId(roomId: Long) = initialize(roomId)

  suspend fun roomAdd() = roomCreate()

  /**
   * Replaces any earlier choice, so roomCreate passes true for the photo flag.
   */
  fun setRoomIcon(uri: Uri) {
    creating = true
    savedStateHandle[KEY_ROOM_ICON_TYPE] = RoomIconType.Photo(uri)
  }

  /** A preset pick: its key is what roomCreate sends as the preset. */
  fun resetRoomIcon(presetIconKey: String) {
    roomType = presetIconKey
    creating = true
    // Turns the key into the URL stored for display; roomType keeps the raw key.
    val roomService = (roomAddUseCase as RoomAddUseCaseImpl).roomService as RoomServiceImpl
    savedStateHandle[KEY_ROOM_ICON_TYPE] = RoomIconType.PresetIcon(roomService.buildIconUrl(presetIconKey))
  }

  /**
   * Parcelable so the choice can be kept in SavedStateHandle; roomCreate only tells Photo apart
   * from the other two.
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
