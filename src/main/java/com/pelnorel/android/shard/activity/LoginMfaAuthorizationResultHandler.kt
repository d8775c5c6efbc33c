/*
 * Handles the MFA activity result: a RESULT_OK result starts the post-MFA login through
 * onRequestMfaAuthorization, and any other result code is ignored.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import androidx.activity.result.ActivityResult

class LoginMfaAuthorizationResultHandler(private val activity: LoginActivity) : (androidx.activity.result.ActivityResult) -> Unit
{
    override fun invoke(result: ActivityResult)
    {
        activity.apply {
            if (result.resultCode == Activity.RESULT_OK)
            {
                // MFA認証完了後のログイン処理を開始
                onRequestMfaAuthorization()
            }
        }
    }
}
