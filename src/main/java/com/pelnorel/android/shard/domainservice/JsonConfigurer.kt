/*
 * Sets up a Json builder so decoding skips unknown keys rather than failing.
 */
package com.pelnorel.android.shard.domainservice

import kotlinx.serialization.json.JsonBuilder

internal val JsonConfigurer: JsonBuilder.() -> Unit = { ignoreUnknownKeys = true }
