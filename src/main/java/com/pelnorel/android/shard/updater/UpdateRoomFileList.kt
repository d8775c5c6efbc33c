package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.data.repository.FileRepositoryImpl

internal class UpdateRoomFileList(
  private val owner: GetUpdaterImpl,
  private val pull: GetUpdaterImpl.Pull
) {
  /**
   * Every value in fileMap is passed as a file; the keys are dropped.
   */
  suspend operator fun invoke() {
    (owner.fileRepository as FileRepositoryImpl).addFiles(pull.fileMap.values.toList())
  }
}
