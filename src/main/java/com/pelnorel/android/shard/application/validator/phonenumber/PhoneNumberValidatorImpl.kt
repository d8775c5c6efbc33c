/*
 * Sorts a phone number string into Empty, Invalid or Valid. Valid means one to fourteen ASCII
 * digits and nothing else, so "+81", "03 1234" or a fifteen-digit string are Invalid.
 */
package com.pelnorel.android.shard.application.validator.phonenumber

class PhoneNumberValidatorImpl : PhoneNumberValidator {
    override fun validate(phoneNumber: String): PhoneNumberValidator.ValidationResult {
        return when {
            phoneNumber.isEmpty() -> {
                PhoneNumberValidator.ValidationResult.Empty
            }
            !Regex("^[0-9]{1,14}$").matches(phoneNumber) -> {
                PhoneNumberValidator.ValidationResult.Invalid
            }
            else -> {
                PhoneNumberValidator.ValidationResult.Valid
            }
        }
    }
}
