/*
 * Lists the MFA types, each carrying its lowercase string code.
 */
package com.pelnorel.android.shard.viewmodel

enum class MfaType(val code: String) {
    TOTP("totp"),
    SMS("sms"),
    RECOVERY_CODE("recovery_code"),
    FALLBACK_SMS("fallback_sms"),
    EMAIL("email");

    companion object
}
