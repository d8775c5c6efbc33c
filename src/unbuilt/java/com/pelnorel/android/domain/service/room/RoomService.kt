package com.pelnorel.android.domain.service.room

/**
 * Declares no members, so code typed as RoomService can call nothing on it.
 */
interface RoomService
