/*
 * Rebuilds a room's file list after files change. Both methods pass the change to the use case's
 * updateFiles, then read the list again. They pick the default list when searchQuery is blank and
 * the query list otherwise. The room id comes from SavedStateHandle.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.usecase.FileListUseCase
import com.pelnorel.android.shard.usecase.FileListUseCaseImpl

class FileListViewModel(
    internal val fileListUseCase: FileListUseCase,
    private val savedStateHandle: SavedStateHandle,
    internal val tracker: Tracker
) : ViewModel() {

    companion object {
        private const val ROOM_ID = "ROOM_ID"
    }

    var searchQuery: CharSequence = ""

    val isLoading = MutableLiveData(false)
    /**
     * If no room id was saved, the value is 0.
     */
    internal val roomId: Long get() = savedStateHandle[ROOM_ID] ?: 0

    /**
     * Passes an empty map and only the given ids to updateFiles.
     */
    suspend fun getRemovedFiles(fileIds: Set<String>) = (fileListUseCase as FileListUseCaseImpl).run {
        updateFiles(emptyMap(), fileIds)
        // A query of only spaces counts as blank, so "  " loads the default list.
        if (searchQuery.isBlank()) {
            getDefaultFiles(roomId)
        } else {
            getQueryFiles(roomId, searchQuery)
        }
    }

    suspend fun getUpdateFiles(data: Map<String, CwFile>, type: Set<String>) = (fileListUseCase as FileListUseCaseImpl).run {
        updateFiles(data, type)
        if (searchQuery.isBlank()) {
            getDefaultFiles(roomId)
        } else {
            getQueryFiles(roomId, searchQuery)
        }
    }
}
