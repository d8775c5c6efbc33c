package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.usecase.RoomListUseCase
import com.pelnorel.android.shard.usecase.RoomListUseCaseImpl
import kotlinx.parcelize.Parcelize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * mode chooses the permission check applied to each room. It comes from the dialog's "MODE"
 * argument and defaults to the file check.
 */
class SelectRoomDialogViewModel(
    private val roomListUseCase: RoomListUseCase,
    private val savedStateProvider: SavedStateHandle
) : ViewModel() {

    companion object {
        const val MODE_FILE = 0
        const val MODE_MESSAGE = 1
        const val MODE_TASK = 2
    }

    /**
     * What the chosen room is for: a shared file, a shared message, or a new task.
     */
    @Parcelize
    enum class Mode : Parcelable {
        File, Message, Task
    }

    private val mode: Int
        get() = when (savedStateProvider.get<Mode>("MODE")) {
            Mode.Message -> MODE_MESSAGE
            Mode.Task -> MODE_TASK
            else -> MODE_FILE
        }

    val isSearching = MutableLiveData(false)

    // True while the last result holds no room; the layout then shows its empty view.
    val isEmpty = MutableLiveData(false)

    // Search text of the last result.
    var query = ""

    /**
     * Blank text, including whitespace only, lists all rooms instead of searching. query is set
     * only after filtering succeeds, so an exception leaves the previous value.
     */
    suspend fun getMatchRooms(text: CharSequence): List<Room> = withContext(Dispatchers.IO) {
        if (text.isBlank()) {
            (roomListUseCase as RoomListUseCaseImpl).roomRepository.getDefaults().filterNotNull()
                .filter {
                    when (mode) {
                        MODE_FILE -> it.canUploadFile()
                        MODE_MESSAGE -> it.canSendMessage()
                        MODE_TASK -> it.canAddTask()
                        else -> throw IllegalStateException("Invalid mode type: $mode")
                    }
                }
                .also {
                    query = ""
                }
        } else {
            val searchText = text.toString()
            (roomListUseCase as RoomListUseCaseImpl).roomRepository.getKeywordRooms(searchText).filterNotNull()
                .filter {
                    when (mode) {
                        MODE_FILE -> it.canUploadFile()
                        MODE_MESSAGE -> it.canSendMessage()
                        MODE_TASK -> it.canAddTask()
                        else -> throw IllegalStateException("Invalid mode type: $mode")
                    }
                }
                .also {
                    // Stores the text exactly as typed, untrimmed, matching the keyword that was
                    // searched.
                    query = searchText
                }
        }
    }
}
