/*
 * Turns the JSON body of a contact-invitation response into an InviteContactResult made of
 * email-address lists. Each of the nine required keys must hold an array. If one does not, mapping
 * stops with an InviteContactApiException whose type names that key. Only the caller's own address
 * is optional. Some arrays carry plain address strings, while others carry objects from which only
 * the email_address field is kept.
 */
package com.pelnorel.android.repository.datasource.invitecontact

import com.pelnorel.android.domain.contact.invite.InviteContactApiException
import com.pelnorel.android.domain.contact.invite.InviteContactResult
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no state, so the result depends only on the JsonObject passed in.
 */
object InviteContactMapper {
  /**
   * Arguments are evaluated top to bottom, so the first bad key decides the error: a body missing
   * both sent_contact_requests and established throws with type SENT_CONTACT_REQUESTS. An absent
   * key and a key holding a non-array both fail the as? cast. Inside an array, a non-primitive
   * element in a string list makes jsonPrimitive throw, and an object without email_address makes
   * !! throw, so those errors are not InviteContactApiException. Empty arrays give empty lists,
   * filled in array order. your_email_address becomes null when it is absent or not a primitive.
   */
  fun mapResponse(responseJson: JsonObject): InviteContactResult =
      InviteContactResult(
          sentInvitationsEmailAddresses = responseJson["sent_invitations"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.SENT_INVITATIONS))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonPrimitive.content }
          },
          sentContactResultsEmailAddresses = responseJson["sent_contact_requests"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.SENT_CONTACT_REQUESTS))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonPrimitive.content }
          },
          unreachableEmailAddresses = responseJson["unreachable_email_addresses"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.UNREACHABLE_EMAIL_ADDRESSES))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonPrimitive.content }
          },
          alreadyRequestedEmailAddresses = responseJson["already_requested"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.ALREADY_REQUESTED))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonObject["email_address"]!!.jsonPrimitive.content }
          },
          alreadyConnectedEmailAddresses = responseJson["already_connected"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.ALREADY_CONNECTED))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonObject["email_address"]!!.jsonPrimitive.content }
          },
          requestAlreadyReceivedEmailAddresses = responseJson["request_already_received"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.REQUEST_ALREADY_RECEIVED))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonObject["email_address"]!!.jsonPrimitive.content }
          },
          establishedEmailAddresses = responseJson["established"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.ESTABLISHED))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonObject["email_address"]!!.jsonPrimitive.content }
          },
          notAllowedConnectingEmailAddresses = responseJson["not_allowed_connecting"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.NOT_ALLOWED_CONNECTING))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonPrimitive.content }
          },
          contactRequestLimitExceededEmailAddresses = responseJson["contact_request_limit_exceeded"].let { json ->
              (json as? JsonArray
                  ?: throw InviteContactApiException(InviteContactApiException.Type.CONTACT_REQUEST_LIMIT_EXCEEDED))
                  .mapTo(ArrayList()) { jsonElement -> jsonElement.jsonPrimitive.content }
          },
          yourEmailAddress = (responseJson["your_email_address"] as? JsonPrimitive)?.content
      )
}
