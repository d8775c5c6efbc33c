/*
 * Immutable cached value holding whether the user is an internal test user.
 */
package com.pelnorel.android.repository.datasource.usergrowth.model

data class InternalTestConditionCache(
        val isInternalTestUser: Boolean
)
