package com.pelnorel.android.feature.common.validator.email

/**
 * Adds no members or state, so all instances behave the same.
 */
class EmailAddressValidatorImpl: EmailAddressValidator {
}
