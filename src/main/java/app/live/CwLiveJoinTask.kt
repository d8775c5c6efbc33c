/*
 * Handles one incoming member event for a live session, run as a Runnable with the service, peer
 * id, raw payload and an action code. Both branches parse the payload into a member and register
 * it with the service, doing nothing when parsing yields null. Action 0 also plays the join sound
 * and replies to that peer over RTM with this user's name, avatar and mute state.
 */
package app.live

import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import io.agora.rtm.PublishOptions
import io.agora.rtm.RtmConstants
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class CwLiveJoinTask(
    @JvmField val service: CwLiveService,
    @JvmField val peerUserId: Long,
    @JvmField val payload: JsonObject,
    @JvmField val action: Int
) : Runnable {

    override fun run() {
        // Only 0 triggers the sound and the reply; every other value just registers the member.
        when (action) {
            0 -> {
                val member = CwLiveService.parseMember(peerUserId, payload)
                if (member != null) {
                    service.addJoinMember(peerUserId, member)
                    // Left and right volume 1.0, priority 0, loop 0 (play once) and rate 1.0;
                    // skipped when soundPool is null.
                    service.soundPool?.play(
                        service.soundJoinId, 1.0f, 1.0f,
                        0, 0, 1.0f,
                    )

                    // answer the joining member with this user's own state
                    (service.getCurrentUserUseCase as GetCurrentUserUseCaseImpl)
                        .run {
                            (accountRepository as AccountRepositoryImpl)
                                .getMyId()
                                .let((userDao as UserDaoImpl)::findUserById)
                        }
                        .let { user ->
                            val msg = buildJsonObject {
                                // The reply needs the concrete use case, repository and DAO types
                                // from the casts above, or they throw ClassCastException; ids are
                                // sent as strings.
                                put("event", JsonPrimitive("join_response"))
                                put("from_user_id", JsonPrimitive(user.userId.toString()))
                                put("to_user_id", JsonPrimitive(peerUserId.toString()))
                                put("version", JsonPrimitive("4"))
                                put("client_type", JsonPrimitive("android"))
                                put(
                                    "data",
                                    buildJsonObject {
                                        put("liveId", JsonPrimitive(service.liveId))
                                        put("name", JsonPrimitive(user.name))
                                        put("avatarSrc", JsonPrimitive(user.avatarUrl))
                                        // audio and video mirror the service's current mute flags,
                                        // while screen is always reported as off.
                                        put(
                                            "audio",
                                            JsonPrimitive(if (service.isMuted) "mute" else "unmute"),
                                        )
                                        put(
                                            "video",
                                            JsonPrimitive(if (service.isVideoMuted) "mute" else "unmute"),
                                        )
                                        put("screen", JsonPrimitive("off"))
                                    },
                                )
                            }
                            // With the USER channel type the peer's id serves as the channel name,
                            // so the message goes to that user only; the callback is labelled for
                            // result reporting.
                            val options = PublishOptions()
                            options.setChannelType(RtmConstants.RtmChannelType.USER)
                            service.rtmClient?.publish(
                                peerUserId.toString(),
                                msg.toString(),
                                options,
                                service.createResultCallback("rtmClient.sendMessageToPeer")
                            )
                        }
                }
            }
            else -> {
                // Same parse and register as action 0, with no sound and no reply.
                val member = CwLiveService.parseMember(peerUserId, payload)
                if (member != null) {
                    service.addJoinMember(peerUserId, member)
                }
            }
        }
    }
}
