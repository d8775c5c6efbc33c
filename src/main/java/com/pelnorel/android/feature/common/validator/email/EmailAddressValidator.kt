package com.pelnorel.android.feature.common.validator.email

/**
 * Has no members, so holders of this type can call only what Any provides.
 */
interface EmailAddressValidator {
    fun isValid(emailAddress: String): Boolean
}
