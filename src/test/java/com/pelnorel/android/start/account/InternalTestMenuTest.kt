package com.pelnorel.android.start.account

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server marks frank as an internal-test user: his account tab offers the internal test menu. */
class InternalTestMenuTest : JobTestBase() {
    @Test
    fun anInternalTestUserOpensTheInternalTestMenuFromTheAccountTab() {
        val host = signedIn("frank@example.com" to "frank-pass-6")
        host.tab("Account")
        assertEquals("InternalTestMenuActivity", host.tap("社内検証版を使用する").javaClass.simpleName)
    }
}
