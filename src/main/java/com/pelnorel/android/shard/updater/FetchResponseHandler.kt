/*
 * Resumes a waiting coroutine with the outcome of one get-update request. A failed status, a body
 * that won't decode, or an unchanged last id each resume it with a GetUpdateException. Otherwise
 * it resumes with a Fetch holding the new LastId and either the decoded response or forceFetch
 * set.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.repository.datasource.getupdate.GetUpdateResponse
import com.pelnorel.android.shard.network.Status
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject

internal class FetchResponseHandler(
  private val continuation: CancellableContinuation<GetUpdaterImpl.Fetch?>,
  private val owner: GetUpdaterImpl,
  private val lastId: LastId
) {
  operator fun invoke(status: Status, responseJson: JsonObject) {
    if (status.isNotSuccess) {
      continuation.resumeWithException(GetUpdaterImpl.GetUpdateException.failureResult)
      return
    }

    val response = try {
      owner.json.decodeFromString(GetUpdateResponse.serializer(), responseJson.toString())
    } catch (e: IllegalArgumentException) {
      owner.logger.e(e.message.orEmpty(), e, "GetUpdater")
      continuation.resumeWithException(GetUpdaterImpl.GetUpdateException.notJsonResult)
      return
    } catch (e: Exception) {
      continuation.resumeWithException(GetUpdaterImpl.GetUpdateException.notJsonResult)
      return
    }

    val nextGetUpdateValue = response.updateInfo.num
    val nextLastId = LastId(response.lastId)

    // Equal ids mean the server has nothing newer.
    if (lastId == nextLastId) {
      continuation.resumeWithException(GetUpdaterImpl.GetUpdateException.emptyUpdate)
      return
    }

    // Both ids' dates must parse with LastId.DATE_FORMATTER; day 1 to day 3 gives 2.
    val elapsedDays = ChronoUnit.DAYS.between(
      LocalDate.parse(lastId.date, LastId.DATE_FORMATTER),
      LocalDate.parse(nextLastId.date, LastId.DATE_FORMATTER)
    )
    // Example: one day elapsed with num 999 keeps the diff, while num 1000 or a two-day gap forces
    // a full fetch.
    if (elapsedDays >= 2L || nextGetUpdateValue >= 1000L) {
      // Too far behind to apply the diff: fetch without a response so everything is resynced
      continuation.resume(GetUpdaterImpl.Fetch(nextLastId, forceFetch = true))
    } else {
      continuation.resume(GetUpdaterImpl.Fetch(nextLastId, response))
    }
  }
}
