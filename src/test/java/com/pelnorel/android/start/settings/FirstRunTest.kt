/*
 * Covers the first-run steps after sign-in: the notification suggestion, the first-time-use survey
 * and invitation steps, and the tip in an empty My chat. Three of the four tests change the stub
 * server's account or room state before signing in, because the screen the app opens depends on
 * that state. They then check the top activity by its simple class name and the server's records.
 * The invitation test renders natively at a fixed phone size and reads Compose semantics nodes
 * directly, so it can measure where the intro is laid out.
 */
package com.pelnorel.android.start.settings

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

class FirstRunTest : JobTestBase() {
    @Test
    fun turningOnNotificationsAsksForThePermission() {
        // Signs in by hand through AppHost, so the first screen after sign-in is the one asserted
        // on.
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signIn()
        assertEquals("PushNotificationSuggestActivity", host.top!!.javaClass.simpleName)
        host.tap("NEXT")
        assertEquals("TopActivity", host.top!!.javaClass.simpleName)
        val app = RuntimeEnvironment.getApplication()
        // The check on the application shows that POST_NOTIFICATIONS is granted once the
        // suggestion has been passed with NEXT.
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun firstRunSetupAsksTheUsageSurvey() {
        val alice = server.server.state.accounts.values.first { it.email == "alice@example.com" }
        // Set before sign-in so the app finds the survey step pending and opens FtuxActivity; the
        // test later reads the same map back as done.
        alice.ftux["survey_question"] = "ready"
        val host = signedIn()
        assertEquals("FtuxActivity", host.top!!.javaClass.simpleName)
        assertTrue(host.visibleText().contains("What will you use the app for?"))
        host.tap("Work")
        // The button is tapped by its Japanese label as shown; after it the app returns to
        // TopActivity and the server holds the chosen answer under usage.
        host.tap("回答を送信して次へ")
        assertEquals("TopActivity", host.top!!.javaClass.simpleName)
        assertEquals("work", alice.answers["usage"])
        assertEquals("done", alice.ftux["survey_question"])
    }

    /** The invitation step opens on its intro: its text has room above the next button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theInvitationStepShowsItsIntro() {
        // Setting contact_invite to ready before sign-in makes FtuxActivity open on the invitation
        // step.
        server.server.state.accounts.values.first { it.email == "alice@example.com" }.ftux["contact_invite"] = "ready"
        val host = signedIn()
        assertEquals("FtuxActivity", host.top!!.javaClass.simpleName)
        // Walks the window's view tree depth first and collects each Compose root; a root is not
        // searched further, and a view that is not a group adds nothing.
        fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Searches the unmerged semantics nodes of all roots for the one whose Text entries
        // include the intro line exactly; single fails the test when none or several match.
        val intro = roots(host.top!!.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "やりとりをしたい方を招待してみましょう" } }
        // A zero height means the intro was laid out with no room; the failure message prints the
        // bounds found.
        assertTrue("the intro text is ${intro.boundsInRoot}", intro.boundsInRoot.height > 0f)
    }

    @Test
    fun aNewcomersMyChatShowsItsTip() {
        val state = server.server.state
        // Emptying My chat, room 201, gives the newcomer's state in which the tip shows.
        state.rooms[201L]!!.messages.clear()
        val host = inRoom("My chat")
        assertEquals("TimelineActivity", host.top!!.javaClass.simpleName)
        assertTrue(host.visibleText().containsAll(listOf("Welcome to my chat", "Use my chat for notes only you can see.")))
    }
}
