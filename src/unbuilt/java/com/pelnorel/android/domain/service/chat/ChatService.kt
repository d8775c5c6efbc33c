package com.pelnorel.android.domain.service.chat

/**
 * Declares no members, so implementing it needs no overrides.
 */
interface ChatService
