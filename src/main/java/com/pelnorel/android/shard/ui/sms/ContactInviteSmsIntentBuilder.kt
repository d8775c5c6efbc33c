/*
 * Contract for creating an SMS invitation Intent for a phone number; suspending, so
 * implementations may load data first.
 */
package com.pelnorel.android.shard.ui.sms

import android.content.Intent

interface ContactInviteSmsIntentBuilder {
    suspend fun build(phoneNumber: String): Intent
}
