/*
 * Sends the timeline mention guide event, with the GuideStatus object itself under the status key
 * rather than a value derived from it.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.log.MentionMemberTrack

class MentionMemberTracker(
  val trackingService: TrackingService
) {
  fun trackTimelineShowMentionGuide(status: MentionMemberTrack.GuideStatus): Unit {
    val properties = linkedMapOf<String, Any>(
      "status" to status
    )
    return trackingService.trackEvent("timeline_show_mention_guide", properties)
  }
}
