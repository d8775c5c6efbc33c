/*
 * Handles the register tap: it marks the view model pending, sends an Adjust event, clears the
 * login error and opens RegisterActivity.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

internal suspend fun LoginActivity.onRegisterClick()
{
    viewModel.pending = true
    Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
    removeLoginError()
    startActivity(Intent(this, RegisterActivity::class.java))
}
