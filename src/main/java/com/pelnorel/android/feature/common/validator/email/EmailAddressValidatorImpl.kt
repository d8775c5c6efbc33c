package com.pelnorel.android.feature.common.validator.email

import android.util.Patterns

/**
 * Holds no state, so all instances behave the same.
 */
class EmailAddressValidatorImpl: EmailAddressValidator {
    /**
     * True when the whole text has the form of an email address.
     */
    override fun isValid(emailAddress: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
}
