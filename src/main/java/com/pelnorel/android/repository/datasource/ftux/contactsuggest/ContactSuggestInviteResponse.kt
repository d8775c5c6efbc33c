/*
 * Decodes an invite reply that splits account ids into succeeded and failed lists, read from
 * snake_case JSON keys.
 */
package com.pelnorel.android.repository.datasource.ftux.contactsuggest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactSuggestInviteResponse(
    @SerialName("success_account_ids")
    val successAccountIds: List<Long>,
    @SerialName("failure_account_ids")
    val failureAccountIds: List<Long>,
)
