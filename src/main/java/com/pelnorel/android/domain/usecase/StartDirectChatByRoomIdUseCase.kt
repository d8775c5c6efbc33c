/*
 * Marker interface with no members, for starting a direct chat by room id.
 */
package com.pelnorel.android.domain.usecase

interface StartDirectChatByRoomIdUseCase
