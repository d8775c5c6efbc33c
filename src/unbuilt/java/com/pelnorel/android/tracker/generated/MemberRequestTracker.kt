package com.pelnorel.android.tracker.generated

import com.pelnorel.android.shard.domainservice.TrackingService

/**
 * Holds the tracking service only; this class declares no events to send.
 */
class MemberRequestTracker(
  val trackingService: TrackingService
)
