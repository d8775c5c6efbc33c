package com.pelnorel.android.tracker.generated

import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType

class ProfileTracker(
  val trackingService: TrackingService
) {
  fun trackDialogCancel(source: String, accountId: Long, type: DialogCancelType): Unit {
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "account_id" to accountId,
      "type" to type.value
    )
    return trackingService.trackEvent("profile_contact_request_confirm_tap_cancel", properties)
  }

  fun trackDialogCancelOther(source: String, accountId: Long, type: DialogCancelType): Unit {
    val properties = linkedMapOf<String, Any>(
      "source" to source,
      "account_id" to accountId,
      "type" to type.value
    )
    return trackingService.trackEvent("profile_contact_limit_confirm_tap_cancel", properties)
  }
}
