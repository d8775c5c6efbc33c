package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The reaction tip (shown in Japanese only, to the accounts the server targets) and the
 * group-chat tip (in an empty group chat) show to an account that has not seen them; the server
 * records the reaction tip as seen.
 */
@Config(qualifiers = "ja")
class OnboardingTipsTest : JobTestBase() {
    @Test
    fun theReactionAndGroupChatTipsShowOnce() {
        val host = inRoom("Project Lumen")
        assertTrue(host.visibleText().contains("メッセージにリアクションしてみましょう！"))
        assertTrue("reaction_onboarding" in server.server.state.accounts[101]!!.events)
        host.tap("メッセージを確認する")
        assertFalse(host.visibleText().contains("メッセージにリアクションしてみましょう！"))
        host.back()
        host.tap("Project Lumen")
        assertFalse(host.visibleText().contains("メッセージにリアクションしてみましょう！"))
        host.back()

        host.menu("New group chat")
        host.type("Book Club")
        host.tap("Done")
        assertEquals("TimelineActivity", host.tap("Book Club").javaClass.simpleName)
        assertTrue(host.visibleText().contains("Invite people to start talking in this group chat."))
    }
}
