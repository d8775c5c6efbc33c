package com.pelnorel.android.start.contacts

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs 28 and 35-39: tasks, contacts, contact requests, search, invitations and profiles. */
@RunWith(AppHostRunner::class)
class ContactJobsTest {
    @get:Rule
    val server = ServerRule()

    private fun alice() = AppHost("alice@example.com" to "alice-pass-1").also { it.signInToTop() }

    private fun AppHost.shows(vararg texts: String) {
        val seen = visibleText()
        println("[screen] ${top?.javaClass?.simpleName}: $seen")
        assertTrue("${top?.javaClass?.simpleName} shows $seen", seen.containsAll(texts.toList()))
    }

    /** Job 28: the Tasks tab lists my tasks; a new task takes its text and a chat from the chat list. */
    @Test
    fun myTasksTabListsMyTasksAndANewTaskTakesAChat() {
        val host = alice()
        host.tab("Tasks")
        host.shows("Book the venue", "Review the scope")
        host.tap("New task")
        host.type("Order the banners")
        host.tap("No chat selected")
        host.shows("Choose a chat", "Project Lumen")
        host.tap("My chat")
        host.shows("Order the banners", "My chat")
    }

    /** Job 35, up to the lists: the Contacts tab shows its contact, request and sent-request pages. */
    @Test
    fun contactsTabShowsContactsAndRequests() {
        val host = alice()
        host.tab("Contacts")
        host.shows("Contacts", "Requests", "Request sent")
    }

    /** Jobs 36-37, up to the share sheet: Add contact offers the invitations and my profile link. */
    @Test
    fun addContactOffersInvitationsAndMyProfileLink() {
        val host = alice()
        host.tab("Contacts")
        host.tap("Add contact")
        host.shows("Invite", "Search", "Address book", "Text message", "Profile link")
        host.tap("Profile link")
        host.shows("Alice Example", "Example Works", "Your profile link")
    }
}
