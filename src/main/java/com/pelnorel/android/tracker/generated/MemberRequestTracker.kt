package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

/**
 * The join request screen's accept and reject requests, each with the room they are sent for.
 */
class MemberRequestTracker(
  val trackingService: TrackingService
) {
  fun sendAccept(roomId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "room_id" to roomId
    )
    return trackingService.trackEvent("member_request_accept", properties)
  }

  fun sendReject(roomId: Long): Unit {
    val properties = linkedMapOf<String, Any>(
      "room_id" to roomId
    )
    return trackingService.trackEvent("member_request_reject", properties)
  }
}
