/*
 * Signs bob in and checks that agreeing on the privacy policy screen sets account 102's privacy
 * version on the server to "2".
 */
package com.pelnorel.android.start.account

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

class PrivacyPolicyTest : JobTestBase() {
    @Test
    fun acceptingTheUpdatedPolicyReachesTheServer() {
        val host = AppHost("bob@example.net" to "bob-pass-2")
        // readCode takes the last mail sent to bob from the server's outbox and keeps the text
        // after its last space.
        host.readCode = { server.server.state.outbox.last { it.first == "bob@example.net" }.second.substringAfterLast(' ') }
        val screen = host.signIn()
        assertEquals("ConfirmPrivacyPolicyActivity", screen.javaClass.simpleName)
        host.tap("Agree")
        assertEquals("2", server.server.state.accounts[102L]!!.privacyVersion)
    }
}
