/*
 * Sends the simple invitation's invite-failure event. The FailureReason object itself is stored
 * under the reason key, not a value derived from it.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.ftux.simpleinvitation.tracker.FtuxSimpleInvitationTrack

class FtuxSimpleInvitationTracker(
  val trackingService: TrackingService
) {
  fun trackInviteFailure(reason: FtuxSimpleInvitationTrack.FailureReason): Unit {
    val properties = linkedMapOf<String, Any>(
      "reason" to reason
    )
    return trackingService.trackEvent("ftux_simple_invitation_invite_failure", properties)
  }
}
