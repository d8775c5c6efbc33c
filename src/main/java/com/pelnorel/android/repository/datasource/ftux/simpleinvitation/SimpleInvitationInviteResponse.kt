/*
 * Holds the gateway's invitation reply as two address lists, read from the snake_case JSON keys
 * shown.
 */
package com.pelnorel.android.repository.datasource.ftux.simpleinvitation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimpleInvitationInviteResponse(
  @SerialName("success_emails") val successEmails: List<String>,
  @SerialName("failure_emails") val failureEmails: List<String>
)
