package com.pelnorel.android.start.account

import android.view.View
import com.pelnorel.android.shard.fragment.AccountFragment
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The server marks frank as an internal-test user: his account tab offers the internal test menu. */
@RunWith(AppHostRunner::class)
class InternalTestMenuTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun anInternalTestUserOpensTheInternalTestMenuFromTheAccountTab() {
        val host = AppHost("frank@example.com" to "frank-pass-6")
        host.signInToTop()
        val top = host.tap("Account") as androidx.fragment.app.FragmentActivity
        val account = top.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        // the internal-test row (a Flow around its label and switch value) shows and takes the tap
        val row = account.binding.accountInternalTestFlow
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        assertEquals("InternalTestMenuActivity", host.follow().javaClass.simpleName)
    }
}
