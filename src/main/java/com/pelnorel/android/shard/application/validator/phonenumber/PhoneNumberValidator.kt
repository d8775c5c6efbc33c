package com.pelnorel.android.shard.application.validator.phonenumber

/**
 * Checks a phone number typed for an SMS invitation.
 */
interface PhoneNumberValidator {
    fun validate(phoneNumber: String): ValidationResult

    enum class ValidationResult {
        Valid,
        Invalid,
        Empty,
    }
}
