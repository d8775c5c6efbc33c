/*
 * Turns a status-and-JSON network reply into a Result<CwFile> and resumes the waiting coroutine
 * with it. On success it reads the "file_dat" object, finds the entry for this file id and builds
 * the file with the given room id; every other path resumes with a failure.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.network.Status
import kotlin.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal class FileInfoCallback(
    private val continuation: CancellableContinuation<Result<CwFile>>,
    apiServiceImpl: ApiServiceImpl,
    private val fileId: Long,
    private val roomId: Long?
) : Function2<Status, JsonObject, Unit> {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Failure")))
        } else {
            val sourceJson =
                responseJson["file_dat"] ?: return continuation.resume(Result.failure(IllegalStateException("File data is empty")))

            if (sourceJson !is JsonObject) {
                return continuation.resume(Result.failure(IllegalStateException("File data is not JSON")))
            }

            // The key is the id written in base 10, so fileId 42 looks up "42"; a missing key or a
            // non-object value falls through to the failure below.
            sourceJson.jsonObject[fileId.toString(10)]?.let { fileJson ->
                if (fileJson is JsonObject) {
                    continuation.resume(Result.success(CwFile.fromJson(fileJson, roomId)))
                    return
                }
            }

            continuation.resume(Result.failure(IllegalStateException("File ($fileId) is not JSON")))
        }
    }
}
