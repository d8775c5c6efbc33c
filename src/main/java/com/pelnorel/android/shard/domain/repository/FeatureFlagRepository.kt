/*
 * Declares an empty interface that requires nothing of implementers.
 */
package com.pelnorel.android.shard.domain.repository

interface FeatureFlagRepository
