/*
 * Begins Google One Tap sign-in: a nonce from the view model goes into an ID-token request, and
 * the returned pending intent is handed to oneTapSignInLauncher. Any failure shows a generic error
 * through setInputErrors.
 */
package com.pelnorel.android.shard.activity

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import jp.ecstudio.chatworkandroid.R

internal fun LoginActivity.startGoogleSignIn() = lifecycleScope.launch {
    // A blank nonce ends the coroutine silently, so no request is sent and no error is shown.
    val nonce = viewModel.getNonce().takeIf { it.isNotBlank() } ?: return@launch
    // Filtering by authorized accounts is off, so accounts not previously used with this app are
    // offered as well.
    val signInRequest = BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(getString(R.string.gcp_client_id))
                .setFilterByAuthorizedAccounts(false)
                .setNonce(nonce)
                .build()
        )
        .build()

    // The listeners are tied to this activity, so they are removed once it stops and will not fire
    // afterwards.
    oneTapClient
        .beginSignIn(signInRequest)
        .addOnSuccessListener(this@startGoogleSignIn) { result ->
            try {
                // Building or launching the intent can throw, so it is caught and reported like a
                // failed beginSignIn.
                val intentSenderRequest = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                oneTapSignInLauncher.launch(intentSenderRequest)
            } catch (e: Throwable) {
                LoginActivity.setInputErrors(this@startGoogleSignIn, null, getString(R.string.raise_error))
            }
        }
        .addOnFailureListener(this@startGoogleSignIn) { LoginActivity.setInputErrors(this@startGoogleSignIn, null, getString(R.string.raise_error)) }
}
