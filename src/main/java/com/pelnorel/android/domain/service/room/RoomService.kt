/*
 * Declares room queries: building an icon URL from a preset icon name, and checking the current
 * user's role and permissions in a given room, where the role may be null.
 */
package com.pelnorel.android.domain.service.room

import com.pelnorel.android.domain.model.Room

interface RoomService {
    fun buildIconUrl(presetIconName: String): String
    fun canDeleteRoom(room: Room): Boolean
    fun canEditRoom(room: Room): Boolean
    fun canUploadFile(room: Room): Boolean
    fun getCurrentUserRole(room: Room): Room.UserRole?
    fun hasOtherMembers(room: Room): Boolean
    fun isCurrentUserAdmin(room: Room): Boolean
}
