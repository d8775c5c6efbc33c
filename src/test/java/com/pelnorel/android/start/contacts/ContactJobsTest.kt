package com.pelnorel.android.start.contacts

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 28 and 35-39: tasks, contacts, contact requests, search, invitations and profiles. */
@RunWith(AppHostRunner::class)
class ContactJobsTest {
    @get:Rule
    val server = ServerRule()

    private val state get() = server.server.state

    private fun alice() = AppHost("alice@example.com" to "alice-pass-1").also { it.signInToTop() }

    private fun AppHost.shows(vararg texts: String) {
        val seen = visibleText() + dialogText()
        println("[screen] ${top?.javaClass?.simpleName}: $seen")
        assertTrue("${top?.javaClass?.simpleName} shows $seen", seen.containsAll(texts.toList()))
    }

    @Test
    fun myTasksTabListsMyTasksAndAddsOne() {
        val host = alice()
        host.press("Tasks")
        host.shows("Book the venue", "Review the scope")
        host.press("New task")
        host.typeInto("Order the banners")
        host.press("No chat selected")
        host.shows()
        host.press("My chat")
        host.shows("Order the banners", "My chat")
        host.press("Submit")
        host.shows()
        assertTrue(state.tasks.values.any { it.body == "Order the banners" && it.roomId == 201L })
    }

    @Test
    fun contactsTabShowsContactsAndRequests() {
        val host = alice()
        host.press("Contacts")
        host.shows("Contacts", "Requests", "Request sent")
    }

    @Test
    fun invitingByEmailReachesTheServer() {
        val host = alice()
        host.press("Contacts")
        host.press("Add contact")
        host.typeInto("dave@example.com")
        host.press("Send invitation")
        host.shows()
        host.press("OK")
        assertTrue(state.accounts.getValue(101).invited.toString(), "dave@example.com" in state.accounts.getValue(101).invited)
    }

    @Test
    fun profileLinkLeadsToTheProfileEditor() {
        val host = alice()
        host.press("Contacts")
        host.press("Add contact")
        host.press("Profile link")
        host.shows()
        host.press("Edit profile")
        host.shows()
        assertEquals("ProfileEditActivity", host.top!!.javaClass.simpleName)
    }
}
