package com.pelnorel.android.datasource.remote.scalar

import java.util.Base64

/**
 * The GraphQL ids are Base64 text of the gateway's numeric id, optionally after a "Type:" prefix:
 * "MTIz" and "Um9vbToxMjM=" ("Room:123") both give 123. Anything else throws.
 */
fun decodeBase64Long(id: String): Long =
    String(Base64.getDecoder().decode(id), Charsets.UTF_8).substringAfterLast(':').toLong()
