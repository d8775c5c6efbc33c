package com.pelnorel.android.start.settings

import android.content.ClipboardManager
import androidx.appcompat.app.AppCompatDelegate
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTabTest : JobTestBase() {
    @Test
    fun theDarkThemeIsChosenInSettings() {
        val host = signedIn()
        host.tab("Account")
        host.tap("Settings")
        // the theme row shows its current value, then the chosen one
        assertTrue("System default" in host.visibleText())
        host.tap("Theme")
        host.tap("Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue("Dark" in host.visibleText())
    }

    @Test
    fun theLoginAddressIsCopiedAndMyChatOpens() {
        val host = signedIn()
        host.tab("Account")
        host.tap("Copy")
        val clip = host.top!!.getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals("alice@example.com", clip?.getItemAt(0)?.text?.toString())
        host.tap("My chat")
        assertEquals("TimelineActivity", host.top!!.javaClass.simpleName)
    }

    @Test
    fun deletingTheAccountOnItsWebPageSignsOut() {
        // the account screen offers deletion to admins of a free plan
        server.server.state.accounts.values.first { it.email == "alice@example.com" }.plan = "free"
        val host = signedIn()
        host.tab("Account")
        host.tap("Delete account")
        assertEquals("DeleteAccountActivity", host.top!!.javaClass.simpleName)
        host.submitWebForm()
        assertTrue(host.visibleText().contains("Your account has been deleted."))
        host.tap("OK")
        assertTrue(server.server.state.accounts.values.first { it.email == "alice@example.com" }.suspended)
        assertEquals("WelcomeActivity", host.top!!.javaClass.simpleName)
    }

    @Test
    fun theVersionRowShowsTheReleaseNotes() {
        val host = signedIn()
        // the start's update check and the room list's review prompt ask Play's library, which finds no Play Store here
        host.top!!.getSharedPreferences("PelnoRel", android.content.Context.MODE_PRIVATE).edit().putBoolean("REVIEW_DISPLAY_FLAG", true).commit()
        host.leave()
        host.comeBack()
        val play = org.robolectric.shadows.ShadowLog.getLogsForTag("PlayCore").map { it.msg }
        assertTrue(play.any { "onError(-9)" in it } && play.any { "requestInAppReview" in it })
        assertEquals("TopActivity", host.top!!.javaClass.simpleName)
        host.tab("Account")
        host.tap("Version")
        assertEquals("MobileAnnounceActivity", host.top!!.javaClass.simpleName)
        assertTrue(host.visibleText().any { "Fixes and improvements." in it })
        // the review button opens the store's page; with no store on this device the app says so and closes the notes
        assertEquals("TopActivity", host.tap("Write a review").javaClass.simpleName)
        assertEquals("Something went wrong.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
