/*
 * Resumes login after MFA succeeds by passing this activity to LoginActivity.handleSuccessLogin
 * inside launchActivityWhenStarted.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.ext.launchActivityWhenStarted

/**
 * MFA認証完了後のログイン処理
 */
internal fun LoginActivity.onRequestMfaAuthorization()
{
    launchActivityWhenStarted {
        LoginActivity.handleSuccessLogin(this@onRequestMfaAuthorization)
    }
}
