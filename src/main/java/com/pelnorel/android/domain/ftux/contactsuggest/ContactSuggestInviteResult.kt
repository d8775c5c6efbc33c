/*
 * Splits the account IDs of one invite send into succeeded and failed lists.
 */
package com.pelnorel.android.domain.ftux.contactsuggest

data class ContactSuggestInviteResult(
    val successAccountIds: List<Long>,
    val failureAccountIds: List<Long>,
)
