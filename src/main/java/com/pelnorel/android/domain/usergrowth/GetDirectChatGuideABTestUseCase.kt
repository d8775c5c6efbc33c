/*
 * Declares a single query for whether the direct chat guide is enabled.
 */
package com.pelnorel.android.domain.usergrowth

interface GetDirectChatGuideABTestUseCase {
    fun isDirectChatGuideEnabled(): Boolean
}
