/*
 * Describes one feature flag entry, and its availability switch can be changed.
 */
package com.pelnorel.android.shard.model

import com.pelnorel.android.shard.infrastructure.FeatureFlags

data class Feature(
    val key: String,
    val name: String,
    val ticket: String,
    val status: FeatureFlags.Status,
    val summary: String,
    var isAvailable: Boolean,
) {
    /**
     * The no-arg constructor gives blank strings, DEVELOP status and unavailable.
     */
    constructor() : this("", "", "", FeatureFlags.Status.DEVELOP, "", false)
}
