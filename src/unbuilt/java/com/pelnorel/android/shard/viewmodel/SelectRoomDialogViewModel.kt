package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.dao.RoomDao
import com.pelnorel.android.shard.dao.datastore.RoomDataStore
import com.pelnorel.android.domain.model.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * mode chooses the permission check applied to each room. An unknown value throws, but only once a
 * room reaches the filter, so an empty list passes.
 */
class SelectRoomDialogViewModel(
    private val mode: Int = MODE_FILE
) : ViewModel() {

    companion object {
        const val MODE_FILE = 0
        const val MODE_MESSAGE = 1
        const val MODE_TASK = 2
    }

    val isSearching = MutableLiveData(false)

    // Search text of the last result.
    var query = ""

    /**
     * Blank text, including whitespace only, lists all rooms instead of searching. query is set
     * only after filtering succeeds, so an exception leaves the previous value.
     */
    suspend fun getMatchRooms(text: CharSequence): List<Room> = withContext(Dispatchers.IO) {
        if (text.isBlank()) {
            RoomDataStore.loadRooms()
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
            RoomDao.searchRooms(keyword = searchText)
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
