/*
 * Tests the passcode lock set from Settings. Setting a code records the lock flag in the app's
 * shared preferences. Backing out of the setup leaves no enable event among the queued analytics.
 * Returning to the app after leaving it asks for the code. setPassCode drives the path from the
 * top screen through the Account tab to the passcode entry, typing the code twice.
 */
package com.pelnorel.android.start.settings

import android.content.Context
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import com.quavavio.android.QuavaVio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class PassCodeTest : JobTestBase() {
    /** Settings, Passcode lock, the code twice. */
    private fun setPassCode(host: AppHost, code: String) {
        host.signInToTop()
        host.tab("Account")
        host.tap("Settings")
        host.tap("Passcode lock")
        // The code is entered and then repeated.
        host.type(code)
        host.type(code)
    }

    @Test
    fun settingAPasscodeTurnsTheLockOn() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        setPassCode(host, "1234")
        assertEquals("SettingsActivity", host.top!!.javaClass.simpleName)
        val prefs = host.top!!.getSharedPreferences("PelnoRel", Context.MODE_PRIVATE)
        // false is the default, so this passes only if the app wrote the flag as true.
        assertTrue(prefs.getBoolean("prefs_security_passcode", false))
    }

    @Test
    fun aPasscodeSetupLeftUnfinishedIsNotRecordedAsTurnedOn() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tab("Account")
        host.tap("Settings")
        host.tap("Passcode lock")
        // Backing out of the passcode entry with nothing typed returns to SettingsActivity.
        assertEquals("SettingsActivity", host.back().javaClass.simpleName)
        // the analytics events the app has queued, moved to the device's store as the app does
        QuavaVio.sharedInstance.uploadEvents()
        // Joins the text of every file in the quavavio folder under filesDir; a missing folder
        // gives an empty list.
        val events = File(host.top!!.filesDir, "quavavio").listFiles().orEmpty().joinToString("\n") { it.readText() }
        assertTrue(events.contains("settings_open"))
        // Finding settings_open shows that events were written, so the missing enable event does
        // not come from an empty store.
        assertFalse(events.contains("settings_passcode_is_enable"))
    }

    @Test
    fun comingBackToTheAppAsksForThePasscode() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        setPassCode(host, "1234")
        // Sending the app to the background and back brings up the confirm screen.
        host.leave()
        host.comeBack()
        assertEquals("PassCodeConfirmActivity", host.top!!.javaClass.simpleName)
        // a wrong code is refused with the tries left, the right one opens the app
        host.type("9999")
        assertEquals("Wrong passcode. 2 tries left.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("PassCodeConfirmActivity", host.top!!.javaClass.simpleName)
        host.type("1234")
        // The right code returns to the screen that was left, SettingsActivity.
        assertEquals("SettingsActivity", host.top!!.javaClass.simpleName)
    }
}
