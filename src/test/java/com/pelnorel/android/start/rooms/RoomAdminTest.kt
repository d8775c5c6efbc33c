package com.pelnorel.android.start.rooms

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.pelnorel.android.shard.activity.RoomInviteActivity
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The admin's jobs in the group chat Coffee Corner: its details and name, join requests, leaving it. */
class RoomAdminTest : JobTestBase() {
    private val host by lazy { inRoom("Coffee Corner") }

    /** The room's details show its description, and the admin renames the room. */
    @Test
    fun theAdminSeesAndRenamesTheRoom() {
        val details = host.menu("Description")
        assertEquals("RoomDescriptionActivity", details.javaClass.simpleName)
        assertTrue(host.visibleText(details).any { "Everything but work." in it })
        // the toolbar shows the item by its word, not a placeholder
        assertTrue("Edit description" in host.visibleText(details))
        val edit = host.tap("Edit description")
        assertEquals("RoomInfoEditActivity", edit.javaClass.simpleName)
        host.type("Coffee Corner 2")
        host.tap("OK")
        assertEquals("Coffee Corner 2", server.server.state.rooms[205]!!.name)
    }

    /** A call the prepare dialog could not set up (its empty result) leaves the details and the edit screen open. */
    @Test
    fun aPreparedCallWithoutAStartLeavesTheRoomScreensOpen() {
        fun noStart(screen: Activity) {
            (screen as FragmentActivity).supportFragmentManager.setFragmentResult(PrepareCwLiveDialog.requestKey, Bundle())
            assertFalse(screen.isFinishing)
        }
        noStart(host.menu("Description"))
        noStart(host.tap("Edit description"))
    }

    /** The admin accepts Carol's join request as a member, from the room's join-request banner. */
    @Test
    fun theAdminAcceptsAJoinRequest() {
        val requests = host.tap("Join requests")
        assertTrue("Carol Test" in host.visibleText(requests) && requests.javaClass.simpleName == "MemberRequestListActivity")
        host.tap("Carol Test")
        host.tap("Accept")
        host.tap("Member")
        host.tap("Accept")
        val room = server.server.state.rooms[205]!!
        assertEquals(2, room.members[103L])
        assertTrue(room.joinRequests.isEmpty())
    }

    /** From the room's settings (the chat details' Settings button, there again after back) the admin leaves the group chat. */
    @Test
    fun leavingARoomRemovesTheMember() {
        host.menu("Description")
        host.tap("Settings")
        // back hands the settings' result to the chat details, which still show their Settings button
        assertEquals("RoomDescriptionActivity", host.back().javaClass.simpleName)
        val settings = host.tap("Settings")
        assertEquals("RoomSettingsActivity", settings.javaClass.simpleName)
        host.tap("Leave group chat")
        val after = host.tap("OK")
        assertFalse(101L in server.server.state.rooms[205]!!.members)
        assertFalse(after.javaClass.simpleName == "RoomSettingsActivity")
    }

    /** The admin changes the room's invitation link; OK tapped while offline fails, and OK again once online saves it. */
    @Test
    fun theAdminSavesTheInvitationLinkAfterAFailedTry() {
        host.show(RoomInviteActivity.createIntent(RuntimeEnvironment.getApplication(), 205))
        if ("Invitation link" !in host.visibleText()) host.tap("Turn on the invitation link")
        host.tap("Invitation link")
        host.type("coffee-break")
        host.online = false
        host.tap("OK")
        host.online = true
        host.follow()
        host.tap("OK")
        assertEquals("coffee-break", server.server.state.rooms[205]!!.linkCode)
    }
}
