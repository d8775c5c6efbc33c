/*
 * Handles the SAML login result. On RESULT_OK it saves the accountId and token extras as a
 * temporary login and starts token login, but only when both have values and the view model is
 * still pending.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.pelnorel.android.shard.model.LoginToken

class LoginSamlAuthorizationResultHandler(private val activity: LoginActivity) : (androidx.activity.result.ActivityResult) -> Unit
{
    override fun invoke(result: ActivityResult)
    {
        activity.apply {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val accountId = it.getStringExtra("accountId") ?: ""
                    val token = LoginToken(it.getStringExtra("token") ?: "")
                    if (accountId.isNotBlank() && token.hasValue() && viewModel.pending) {
                        viewModel.saveTempLogin(accountId, token)
                        viewModel.trackDebug("token_login_for_saml")
                        startTokenLogin(accountId, token)
                    }
                }
                // This runs for every OK result, even when data is null or the checks fail; for
                // example, a blank accountId re-enables the buttons without logging in.
                setButtonsEnabled(true)
            }
        }
    }
}
