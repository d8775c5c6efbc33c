package com.pelnorel.android.start.account

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkTest : JobTestBase() {
    @Test
    fun aSharedRoomLinkOpensTheRoom() {
        val host = signedIn()
        val screen = host.open("https://www.messenger.example/#!rid203")
        assertEquals("TimelineActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText(screen).contains("Bob Sample"))
    }
}
