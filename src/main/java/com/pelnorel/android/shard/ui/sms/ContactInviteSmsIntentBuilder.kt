package com.pelnorel.android.shard.ui.sms

/**
 * Declares no members, so build can be called only through the implementation type.
 */
interface ContactInviteSmsIntentBuilder
