package com.pelnorel.android.start.contacts

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import com.pelnorel.android.stubserver.ContactRequest
import com.pelnorel.android.stubserver.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Contacts, contact requests, search, invitations and profiles. */
class ContactJobsTest : JobTestBase() {
    private fun contacts() = signedIn().also { it.tab("Contacts") }

    private fun AppHost.shows(vararg texts: String) {
        val seen = visibleText()
        assertTrue("${top?.javaClass?.simpleName} shows $seen", seen.containsAll(texts.toList()))
    }

    /** The lists show their people; a rejected request and an accepted one leave Requests, on the server too. */
    @Test
    fun contactsAndRequestsListTheirPeopleAndRequestsAreAnswered() {
        server.server.state.requests += ContactRequest(105, 101, "Emma here, hello.")
        val host = contacts()
        host.shows("Bob Sample", "Carol Test", "Hello Alice, let's connect.", "Emma here, hello.", "Dave Trial")
        assertEquals("Carol only as a request, not a contact", 1, host.visibleText().count { it == "Carol Test" })
        host.tap("Requests")
        host.tapIn("Emma Field", "Reject")
        host.tap("Yes")
        assertTrue(server.server.state.requests.none { it.from == 105L })
        host.tapIn("Carol Test", "Accept")
        assertTrue(103L in server.server.state.account(101).contacts)
        host.tab("Message")
        host.tab("Contacts")
        val seen = host.visibleText()
        assertTrue("$seen", "Carol Test" in seen && "Hello Alice, let's connect." !in seen && "Emma here, hello." !in seen)
    }

    /** Add contact finds Carol by her ID and sends her a request; she had asked alice, so the server connects them. */
    @Test
    fun aPersonFoundByIdGetsAContactRequest() {
        val host = contacts()
        host.tap("Add contact")
        host.tap("Search")
        host.type("carol", send = true)
        host.shows("Carol Test")
        host.tap("Add contact")
        host.tap("Yes")
        assertTrue(103L in server.server.state.account(101).contacts && server.server.state.requests.none { it.from == 103L })
    }

    /** A mail invitation reaches the server; SMS, the address book and the profile link go to the system. */
    @Test
    fun invitationsRunToTheirEnds() {
        val host = contacts().also { it.tap("Add contact") }
        host.type("erin@example.org")
        host.tap("Send invitation")
        host.tap("OK")
        assertTrue("erin@example.org" in server.server.state.account(101).invited)
        host.tap("Text message")
        host.type("09012345678")
        host.tap("Send text message")
        assertEquals("smsto:09012345678", host.handedOut.last().dataString)
        host.back()
        host.tap("Address book")
        host.tap("INVITE")
        assertEquals(android.content.Intent.ACTION_PICK, host.handedOut.last().action)
        host.tap("Invite")
        host.tap("Profile link")
        host.shows("Alice Example", "Your profile link")
        host.tap("Share link")
        assertEquals(android.content.Intent.ACTION_SEND, host.handedOut.last().action)
    }

    /** A contact's profile shows their work details; its direct-chat action opens the direct room. */
    @Test
    fun aContactsProfileShowsTheirWorkDetailsAndOpensTheDirectChat() {
        val host = contacts()
        assertEquals("ContactProfileActivity", host.tap("Bob Sample").javaClass.simpleName)
        host.shows("Bob Sample", "Sample Studio Design", "Designer", "Direct chat")
        val room = host.tap("Direct chat")
        assertEquals("TimelineActivity", room.javaClass.simpleName)
        assertEquals(203L, room.intent.getLongExtra("ROOM_ID", 0))
        host.shows("Hi Alice! Did you see the draft?")
    }

    /** A cached direct chat whose room id is Bob's user id (Alice and Carol's) is not taken for Bob's direct chat. */
    @Test
    fun theDirectChatActionOpensTheContactsOwnRoomNotOneNumberedLikeHim() {
        server.server.state.rooms[102] = Room(102, Room.DIRECT, "").also { it.members[101] = 1; it.members[103] = 1 }
        val host = contacts()
        host.tap("Bob Sample")
        assertEquals(203L, host.tap("Direct chat").intent.getLongExtra("ROOM_ID", 0))
    }

    /** My profile opens from the account tab; an edited title is saved to the server and shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun myProfileIsEdited() {
        val host = signedIn().also { it.tab("Account") }
        host.tapRow(jp.ecstudio.chatworkandroid.R.id.account_profile)
        host.shows("Alice Example", "Example Works Sales", "Team lead")
        host.menu("Edit profile")
        assertEquals("ProfileEditActivity", host.top!!.javaClass.simpleName)
        host.shows("Team lead")
        host.tap("Team lead")
        host.type("Head of sales")
        host.tap("OK")
        host.tap("Save")
        assertEquals("Head of sales", server.server.state.account(101).profile["tt"])
        host.shows("Head of sales")
    }
}
