/*
 * Wraps a TrackingService for room list events but defines no events.
 */
package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

class RoomListTracker(
  val trackingService: TrackingService
)
