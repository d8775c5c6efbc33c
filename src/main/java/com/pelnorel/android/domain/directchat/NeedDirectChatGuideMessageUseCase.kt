package com.pelnorel.android.domain.directchat

/**
 * Declares no members; behavior lives only in implementing classes.
 */
interface NeedDirectChatGuideMessageUseCase
