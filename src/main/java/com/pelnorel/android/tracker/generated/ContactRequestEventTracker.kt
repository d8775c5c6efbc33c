/*
 * Sends contact-request events (request, cancel, approve, reject), each with the screen, an
 * account id and a target id as properties. The eight methods form four pairs, and both methods of
 * a pair send the same event name with the same keys. Parameter order differs between them:
 * trackContactRequest and track take the account id second, while the others take the target id
 * second. A positional call moved from one method to another can therefore swap the two ids.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.contact.tracker.ContactRequestEventTrack.EventScreen

class ContactRequestEventTracker(
  val trackingService: TrackingService
) {
  /**
   * The account id comes before the target id here, unlike in trackRequested.
   */
  fun trackContactRequest(screen: EventScreen, accountId: Long, targetId: Long): Unit {
    // The EventScreen object itself is stored under "screen", not a string taken from it.
    // linkedMapOf keeps the keys in this order.
    val properties = linkedMapOf<String, Any>(
      "screen" to screen,
      "account_id" to accountId,
      "target_id" to targetId
    )
    return trackingService.trackEvent("contact_request_request", properties)
  }

  /**
   * Sends the same event as trackContactRequest, but the second argument is the target.
   * trackRequested(s, 7, 3) sends target_id 7 and account_id 3, while trackContactRequest(s, 7, 3)
   * sends account_id 7 and target_id 3.
   */
  fun trackRequested(screen: EventScreen, targetId: Long, selectedAccountId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "screen" to screen,
      "account_id" to selectedAccountId,
      "target_id" to targetId
    )
    return trackingService.trackEvent("contact_request_request", properties)
  }

  /**
   * Cancel event, with the account id before the target id.
   */
  fun track(screen: EventScreen, accountId: Long, targetId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "screen" to screen,
      "account_id" to accountId,
      "target_id" to targetId
    )
    return trackingService.trackEvent("contact_request_cancel", properties)
  }

  fun trackCanceled(screen: EventScreen, targetId: Long, selectedAccountId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "screen" to screen,
      "account_id" to selectedAccountId,
      "target_id" to targetId
    )
    return trackingService.trackEvent("contact_request_cancel", properties)
  }

  /**
   * contactId is sent as target_id, so the target comes before the account here.
   */
  fun trackAccept(eventScreen: EventScreen, contactId: Long, accountId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "screen" to eventScreen,
      "account_id" to accountId,
      "target_id" to contactId
    )
    return trackingService.trackEvent("contact_request_approve", properties)
  }

  fun trackApproved(screen: EventScreen, targetId: Long, selectedAccountId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "screen" to screen,
      "account_id" to selectedAccountId,
      "target_id" to targetId
    )
    return trackingService.trackEvent("contact_request_approve", properties)
  }

  /**
   * contactId is sent as target_id, as in trackAccept.
   */
  fun trackReject(eventScreen: EventScreen, contactId: Long, accountId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "screen" to eventScreen,
      "account_id" to accountId,
      "target_id" to contactId
    )
    return trackingService.trackEvent("contact_request_reject", properties)
  }

  fun trackRejected(screen: EventScreen, targetId: Long, selectedAccountId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "screen" to screen,
      "account_id" to selectedAccountId,
      "target_id" to targetId
    )
    return trackingService.trackEvent("contact_request_reject", properties)
  }
}
