package com.pelnorel.android.domain.usergrowth

/**
 * Declares no members; isDirectChatGuideEnabled lives on the implementation.
 */
interface GetDirectChatGuideABTestUseCase
