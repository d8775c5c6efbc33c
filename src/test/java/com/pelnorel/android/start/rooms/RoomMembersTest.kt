package com.pelnorel.android.start.rooms

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The member list of a room (the room's Member menu item), read through GetRoomMembers, with no empty text over it. */
class RoomMembersTest : JobTestBase() {
    @Test
    fun theMemberListShowsTheRoomsMembers() {
        val host = inRoom("Project Lumen")
        val list = host.visibleText(host.menu("Member"))
        assertTrue(list.containsAll(listOf("Alice Example", "Bob Sample", "Carol Test")))
        assertFalse("No user found." in list)
    }
}
