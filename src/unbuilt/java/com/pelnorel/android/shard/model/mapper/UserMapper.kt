package com.pelnorel.android.shard.model.mapper

/**
 * Marker type; the mapping functions live only on the implementation.
 */
interface UserMapper
