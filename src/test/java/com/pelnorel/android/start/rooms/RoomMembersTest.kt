package com.pelnorel.android.start.rooms

import android.content.Intent
import com.pelnorel.android.shard.activity.RoomMemberListActivity
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Job 32: the member list of a room, read through GetRoomMembers. No screen of the app starts
 * RoomMemberListActivity (its entrance is not in the code), so the test starts it as that
 * entrance would, with the room's id, from the room (whose opening fetches the members who are no contacts).
 */
class RoomMembersTest : JobTestBase() {
    @Test
    fun theMemberListShowsTheRoomsMembers() {
        val host = inRoom("Project Lumen")
        val intent = Intent(RuntimeEnvironment.getApplication(), RoomMemberListActivity::class.java).putExtra("ROOM_ID", 204L)
        val list = host.show(intent)
        println("members: ${host.visibleText(list)}")
        assertTrue(host.visibleText(list).containsAll(listOf("Alice Example", "Bob Sample", "Carol Test")))
    }
}
