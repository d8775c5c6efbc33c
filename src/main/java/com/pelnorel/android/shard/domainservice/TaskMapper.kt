/*
 * Maps one map entry to a Task by parsing its value as an object; the key is ignored.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Task
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal val TaskMapper: (Map.Entry<String, JsonElement>) -> Task = {
  Task.fromJson(it.value.jsonObject)
}
