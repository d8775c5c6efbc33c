/*
 * Json builder setup that lets decoding skip keys the target class lacks.
 */
package com.pelnorel.android.shard.updater

import kotlinx.serialization.json.JsonBuilder

internal object JsonDecoderConfig : (JsonBuilder) -> Unit {
  override fun invoke(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
  }
}
