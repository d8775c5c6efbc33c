package com.pelnorel.android.start.rooms

import android.content.Intent
import com.pelnorel.android.shard.activity.RoomMemberListActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Job 32: the member list of a room, read through GetRoomMembers. No screen of the app starts
 * RoomMemberListActivity (its entrance is not in the code), so the test starts it as that
 * entrance would, with the room's id, after signing in through the app.
 */
@RunWith(AppHostRunner::class)
class RoomMembersTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theMemberListShowsTheRoomsMembers() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val intent = Intent(RuntimeEnvironment.getApplication(), RoomMemberListActivity::class.java).putExtra("ROOM_ID", 204L)
        val list = host.show(intent)
        println("members: ${host.visibleText(list)}")
        assertTrue(host.visibleText(list).containsAll(listOf("Alice Example", "Bob Sample", "Carol Test")))
    }
}
