package com.pelnorel.android.feature.contact.invite.contentresolver

import android.content.Context

/**
 * Holds only a Context and declares no members of its own.
 */
class EmailAddressContentResolver(private val context: Context)
