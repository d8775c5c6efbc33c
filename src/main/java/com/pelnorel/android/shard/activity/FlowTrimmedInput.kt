/*
 * Maps each emitted CharSequence to a version with leading and trailing whitespace removed.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<CharSequence>.trimmedInput() = map { it.trim() }
