/*
 * Wraps the service's parseLimitedMessage as a (JsonElement) -> LimitedMessage function; the
 * element must be a JSON object, or jsonObject throws.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.LimitedMessage
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal class UnBrowsableMessagesMapper(
  private val service: ApiServiceImpl,
) : (JsonElement) -> LimitedMessage {
  override operator fun invoke(json: JsonElement): LimitedMessage {
    return service.parseLimitedMessage(json.jsonObject)
  }
}
