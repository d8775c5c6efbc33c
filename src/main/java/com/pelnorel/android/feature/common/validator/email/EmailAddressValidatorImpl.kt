package com.pelnorel.android.feature.common.validator.email

import android.util.Patterns

/**
 * Adds no state, so all instances behave the same.
 */
class EmailAddressValidatorImpl: EmailAddressValidator {
    // The whole text must be one address, as the login screen checks it.
    override fun isValid(emailAddress: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()
}
