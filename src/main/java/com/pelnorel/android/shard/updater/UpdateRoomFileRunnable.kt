/*
 * Runs UpdateRoomFileList for one pull on the calling thread and turns any failure into a reported
 * error log under the GetUpdater tag.
 */
package com.pelnorel.android.shard.updater

import android.database.sqlite.SQLiteException
import kotlinx.coroutines.runBlocking

/**
 * Runs the room file list update of a [GetUpdaterImpl.Pull] blocking and logs any failure.
 */
class UpdateRoomFileRunnable(
    private val updater: GetUpdaterImpl,
    private val pull: GetUpdaterImpl.Pull
): Runnable {

    override fun run() {
        try {
            runBlocking {
                UpdateRoomFileList(updater, pull)()
            }
        } catch (ee: Throwable) {
            with (updater.logger) {
                when(ee) {
                    is SQLiteException -> {
                        // Database errors log context instead of the message. For example, three
                        // files with one "keep" give "# of files: 3, Files include keep: true".
                        val files = pull.fileMap.values
                        val numberOfFiles = files.size
                        val hasKeepFiles = files.count {
                            it.status == "keep"
                        } > 0
                        val msg = "# of files: $numberOfFiles, Files include keep: $hasKeepFiles"
                        e(msg, ee, "GetUpdater", report = true)
                    }
                    else -> e(ee.message.orEmpty(), ee, "GetUpdater", report = true)
                }
            }
        }
    }
}
