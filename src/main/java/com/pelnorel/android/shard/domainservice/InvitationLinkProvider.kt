package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Room

/**
 * Builds the link that invites people to a room.
 */
interface InvitationLinkProvider {

    fun buildInvitationLink(room: Room): String
}
