package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.usecase.FileListUseCase

class FileListViewModel(
    private val fileListUseCase: FileListUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val tracker: Tracker
) : ViewModel() {

    companion object {
        private const val ROOM_ID = "ROOM_ID"
    }

    var searchQuery: CharSequence = ""

    val isLoading = MutableLiveData(false)
    /**
     * Read from saved state on each access; 0 when no room id is stored.
     */
    private val roomId: Long get() = savedStateHandle[ROOM_ID] ?: 0

    /**
     * Ids must parse as Long or toLong throws; afterwards a blank query reloads the default list.
     */
    suspend fun getRemovedFiles(fileIds: Set<String>) = fileListUseCase.run {
        removeFiles(fileIds.map { it.toLong() })
        if (searchQuery.isBlank()) {
            getDefaultFiles(roomId)
        } else {
            getQueryFiles(roomId, searchQuery)
        }
    }

    /**
     * Refreshes the same way as getRemovedFiles, after applying the updates.
     */
    suspend fun getUpdateFiles(data: Map<String, String?>, type: Set<MessageContentType>) = fileListUseCase.run {
        updateFiles(data, type)
        if (searchQuery.isBlank()) {
            getDefaultFiles(roomId)
        } else {
            getQueryFiles(roomId, searchQuery)
        }
    }
}
