/*
 * Declares suspend operations that list a room's files, either by default or filtered by a query,
 * and that update files.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.CwFile

interface FileListUseCase {
    suspend fun getDefaultFiles(roomId: Long): List<CwFile>
    suspend fun getQueryFiles(roomId: Long, query: CharSequence): List<CwFile>
    suspend fun updateFiles(
        cwFileMap: Map<String, CwFile>,
        ids: Set<String>
    )
}
