/*
 * Data class holding account id, token, oem and path; equality compares all four.
 */
package com.pelnorel.android.domain.model

data class TokenLoginParam(
    val accountId: String,
    val token: LoginToken,
    val oem: String,
    val path: String
) {
    companion object
}
