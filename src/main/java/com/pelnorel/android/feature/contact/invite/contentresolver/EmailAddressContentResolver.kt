package com.pelnorel.android.feature.contact.invite.contentresolver

import android.content.Context

/**
 * Holds the Context whose content resolver reads the address book.
 */
class EmailAddressContentResolver(internal val context: Context)
