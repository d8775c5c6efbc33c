/*
 * Handles the Google one-tap sign-in result. On RESULT_OK it reads the credential from the result
 * intent. If the credential has an ID token, it shows progress, starts ID-token login and signs
 * out of the one-tap client; if not, it reports LOGIN_FAILED. Other result codes do nothing.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.pelnorel.android.shard.error.LoginByIdTokenException
import com.pelnorel.android.shard.model.IdToken

class LoginOneTapSignInResultHandler(private val activity: LoginActivity) : (androidx.activity.result.ActivityResult) -> Unit
{
    override fun invoke(result: ActivityResult)
    {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.apply {
                val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
                credential.googleIdToken?.let {
                    val idToken = IdToken(it)
                    showProgress()
                    startIdTokenLogin(idToken)
                    oneTapClient.signOut()
                } ?: viewModel.showLoginError(LoginByIdTokenException.ErrorCode.LOGIN_FAILED)
            }
        }
    }
}
