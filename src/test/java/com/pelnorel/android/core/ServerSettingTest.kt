/*
 * Checks ServerSetting, which rewrites URLs, schemes and authorities when its system property is
 * set and passes them through unchanged when it is not.
 */
package com.pelnorel.android.core

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ServerSettingTest {

    /**
     * Clears the property after each test so that a value set in one test does not leak into the
     * next.
     */
    @After
    fun clearSetting() {
        System.clearProperty(ServerSetting.PROPERTY)
    }

    @Test
    fun unsetKeepsEveryUrlAsWritten() {
        // Also cleared up front, so this test does not depend on the order in which tests run.
        System.clearProperty(ServerSetting.PROPERTY)
        // With the property unset, each input comes back unchanged and isSet is false.
        val url = "https://www.example.com/r/gateway.php?cmd=search_contact"
        assertEquals(url, ServerSetting.url(url))
        assertEquals("https", ServerSetting.scheme("https"))
        assertEquals("www.example.com", ServerSetting.authority("www.example.com"))
        assertFalse(ServerSetting.isSet)
    }

    @Test
    fun setMovesSchemeHostAndPortAndKeepsPathAndQuery() {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:8787")
        assertEquals(
            "http://127.0.0.1:8787/fs/gateway.php?cmd=search_message&ln=en",
            ServerSetting.url("https://www.example.com/fs/gateway.php?cmd=search_message&ln=en")
        )
        // A URL that ends at its host gets the bare setting; a fragment is kept.
        assertEquals("http://127.0.0.1:8787", ServerSetting.url("https://files.example"))
        // The fragment after # is kept after the replaced authority.
        assertEquals("http://127.0.0.1:8787/#!rid12", ServerSetting.url("https://www.example.com/#!rid12"))
        assertEquals("http", ServerSetting.scheme("https"))
        // authority includes the port, while host returns only 127.0.0.1.
        assertEquals("127.0.0.1:8787", ServerSetting.authority("www.example.com"))
        assertEquals("127.0.0.1", ServerSetting.host("www.example.com"))
    }
}
