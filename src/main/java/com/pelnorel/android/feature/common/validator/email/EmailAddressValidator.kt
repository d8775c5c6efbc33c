/*
 * Declares one check that says whether a given string counts as a valid email address.
 */
package com.pelnorel.android.feature.common.validator.email

interface EmailAddressValidator {
    fun isValid(emailAddress: String): Boolean
}
