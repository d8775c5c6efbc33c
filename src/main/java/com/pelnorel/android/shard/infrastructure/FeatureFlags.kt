package com.pelnorel.android.shard.infrastructure

/**
 * Declares no members, so an instance carries no flags or state.
 */
class FeatureFlags {
    /**
     * How far a feature behind a flag has come.
     */
    enum class Status { DEVELOP, STABLE }
}
