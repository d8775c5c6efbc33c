package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService

/**
 * Holds the tracking service that the screen sends its events through.
 */
class GroupChatOnboardingTracker(
  val trackingService: TrackingService
)
