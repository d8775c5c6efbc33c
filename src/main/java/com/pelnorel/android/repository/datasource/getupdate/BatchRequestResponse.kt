/*
 * Models the JSON reply to a batch request as a list of entries. BatchSerializer decodes each
 * entry as a SuccessBatch, holding the command name and its result object, or as a FailureBatch
 * when the entry is an empty object.
 */
package com.pelnorel.android.repository.datasource.getupdate

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
internal data class BatchRequestResponse(
    val batch: List<Batch>
) {
    @Serializable(with = BatchSerializer::class)
    sealed class Batch

    object BatchSerializer : JsonContentPolymorphicSerializer<Batch>(Batch::class) {
        // An empty batch entry marks a failed command
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Batch> {
            // jsonObject throws IllegalArgumentException when an entry is not a JSON object, such
            // as null or an array.
            return when (element.jsonObject.isEmpty()) {
                true -> FailureBatch.serializer()
                else -> SuccessBatch.serializer()
            }
        }
    }

    @Serializable
    data object FailureBatch : Batch()

    @Serializable
    data class SuccessBatch(
        val cmd: String,
        val result: JsonObject
    ) : Batch()
}
