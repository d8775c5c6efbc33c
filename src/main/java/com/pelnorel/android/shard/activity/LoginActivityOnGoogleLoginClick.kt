/*
 * Records the Google login tap, then starts Google sign-in.
 */
package com.pelnorel.android.shard.activity

internal suspend fun LoginActivity.onGoogleLoginClick() {
    viewModel.trackAction("login_tap_google")
    startGoogleSignIn()
}
