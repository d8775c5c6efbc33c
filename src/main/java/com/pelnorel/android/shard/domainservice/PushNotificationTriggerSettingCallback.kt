/*
 * Turns a push-notification-setting response for one device and room into a
 * PushNotificationTrigger and resumes the suspended coroutine with it. A failed status, a missing
 * or mismatched device_id or room_id, or a missing notification_trigger each resume the
 * continuation with an IllegalStateException instead. Each branch resumes once.
 */
package com.pelnorel.android.shard.domainservice

import kotlin.coroutines.resumeWithException
import com.pelnorel.android.domain.model.PushNotificationTrigger
import com.pelnorel.android.shard.network.Status
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

internal class PushNotificationTriggerSettingCallback constructor(
  private val continuation: CancellableContinuation<PushNotificationTrigger>,
  private val deviceId: String,
  private val roomId: Long
) : Function2<Status, JsonObject, Unit> {
  override fun invoke(status: Status, responseJson: JsonObject) {
    val function = continuation
    if (status.isNotSuccess) {
      function.resumeWithException(IllegalStateException("Get mobile push device notification setting by room is failure"))
    } else {
      // content is the primitive's raw text, so a numeric device_id such as 12 is compared as
      // "12". A missing key or a non-primitive value gives null.
      val newDeviceId = (responseJson["device_id"] as? JsonPrimitive)?.content

      if (newDeviceId == null) {
        function.resumeWithException(IllegalStateException("New device id is empty"))
      } else if (newDeviceId != deviceId) {
        function.resumeWithException(IllegalStateException("Request device id and get device is not same"))
      } else {
        // longOrNull gives null both for a missing key and for text that is not a whole number, so
        // both reach the "empty" error.
        val newRoomId = (responseJson["room_id"] as? JsonPrimitive)?.longOrNull

        if (newRoomId == null) {
          function.resumeWithException(IllegalStateException("New room id is empty"))
        } else if (newRoomId != roomId) {
          function.resumeWithException(IllegalStateException("Request room id and get room id is not same"))
        } else {
          val newTrigger = (responseJson["notification_trigger"] as? JsonPrimitive)?.content

          if (newTrigger == null) {
            function.resumeWithException(IllegalStateException("New trigger is empty"))
          } else {
            function.resume(PushNotificationTrigger.fromValue(newTrigger, false))
          }
        }
      }
    }
  }
}
