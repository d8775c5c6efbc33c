/*
 * Converts one JSON element, which must be an object, into a CwFile through CwFile.fromJson.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.CwFile
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal val FileMapper: (JsonElement) -> CwFile = {
  CwFile.fromJson(it.jsonObject)
}
