/*
 * Resumes a suspended task update with the task parsed from the reply's task_dat object, or with a
 * SendEventException on any non-Success status.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Task
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.coroutines.resume

/**
 * API request callback when updating task
 */
class ApiServiceImplEditTaskCallback(private val continuation: CancellableContinuation<Task>) : (Status, JsonObject) -> Unit {
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status == Status.Success) {
            // A missing or non-object task_dat throws here, leaving the continuation unresumed,
            // and the exception goes to whoever called invoke.
            val taskJson = responseJson["task_dat"]!!.jsonObject
            val task = Task.fromJson(taskJson)
            continuation.resume(task)
        } else {
            continuation.resumeWith(kotlin.Result.failure(SendEventException.createUnableToSend()))
        }
    }
}
