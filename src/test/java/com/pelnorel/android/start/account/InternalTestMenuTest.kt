package com.pelnorel.android.start.account

import android.view.View
import com.pelnorel.android.shard.fragment.AccountFragment
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The server marks frank as an internal-test user: his account tab offers the internal test menu. */
class InternalTestMenuTest : JobTestBase() {
    @Test
    fun anInternalTestUserOpensTheInternalTestMenuFromTheAccountTab() {
        val host = signedIn("frank@example.com" to "frank-pass-6")
        val top = host.tap("Account") as androidx.fragment.app.FragmentActivity
        val account = top.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        // the internal-test row (a Flow around its label and switch value) shows and takes the tap
        val row = account.binding.accountInternalTestFlow
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        assertEquals("InternalTestMenuActivity", host.follow().javaClass.simpleName)
    }
}
