package com.pelnorel.android.start

import com.pelnorel.android.shard.activity.LoginActivity
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** What a job test starts from: the server stand-in, and the app signed in or on its sign-in screen. */
@RunWith(AppHostRunner::class)
abstract class JobTestBase {
    @get:Rule
    val server = ServerRule()

    /** The app signed in as [account], on the room list. */
    protected fun signedIn(account: Pair<String, String> = "alice@example.com" to "alice-pass-1") =
        AppHost(account).also { it.signInToTop() }

    /** The app signed in as alice, in the [room] tapped on the room list. */
    protected fun inRoom(room: String) = signedIn().also { it.tap(room) }

    /** The app launched with no account, on the sign-in screen (nothing in the app starts LoginActivity any more: as its createIntent caller would). */
    protected fun onLoginScreen() = AppHost().also {
        it.launch()
        it.startInApp(LoginActivity.createIntent(RuntimeEnvironment.getApplication()))
    }
}

/** A job test on a phone-sized screen, drawn as the user sees it (for [AppHost.screenshot] and where things lie). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class PhoneJobTestBase : JobTestBase()
