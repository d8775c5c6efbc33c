/*
 * Handles the start-login tap by calling startLogin directly, with no tracking step.
 */
package com.pelnorel.android.shard.activity

internal suspend fun LoginActivity.onLoginStartClick()
{
    startLogin()
}
