/*
 * Handles the RTM login result. On success it starts the local preview, joins the RTC channel
 * under the live id as a broadcaster with the current user's id, sets the speakerphone from
 * canSwitchSpeaker, then subscribes to the RTM channel of the same id. An exception in that
 * sequence, or a login failure, posts an error event, releases resources and stops the service.
 */
package com.pelnorel.android.shard.service

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.SubscribeOptions

class LoginResultCallback(private val service: CwLiveService) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        try {
            // If rtcEngine is null, each ?. call here does nothing and no exception reaches the
            // catch.
            service.rtcEngine?.startPreview()

            val option = ChannelMediaOptions()
            option.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
            option.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER

            service.rtcEngine?.joinChannel(
                service.accessToken,
                service.liveId,
                service.accountRepository.getMyId().toInt(),
                option
            )

            // canSwitchSpeaker is kept by the headset listeners; true routes audio to the
            // speakerphone.
            service.rtcEngine?.setEnableSpeakerphone(service.canSwitchSpeaker)

            // All four subscription flags are turned on.
            val subscribeOptions =
                SubscribeOptions(true, true, true, true)
            // A subscribe failure is only reported through CreateResultCallback; it does not stop
            // the service.
            service.rtmClient?.subscribe(
                service.liveId,
                subscribeOptions,
                CreateResultCallback(
                    service,
                    "rtmClient.subscribe"
                )
            )


        } catch (e: Throwable) {
            service.logger.logWithError("CwLiveService", e)

            // The error event goes out before resources are released and the service stops.
            service.postErrorEvent()
            service.releaseResources()
            service.stopSelf()
        }
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        // The error code is the enum ordinal, or 0 when errorInfo is null.
        service.tracker.reportError(
            roomId = service.roomId,
            className = "CwLiveService",
            methodName = "ResultCallback#onFailure: ${errorInfo?.errorReason}",
            errorCode = errorInfo?.errorCode?.ordinal ?: 0
        )

        service.postErrorEvent()
        service.releaseResources()
        service.stopSelf()
    }
}
