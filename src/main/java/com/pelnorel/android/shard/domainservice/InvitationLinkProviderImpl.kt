/*
 * Builds a room's invitation link by appending its invitation code to one of two fixed link
 * prefixes.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCaseImpl
import com.pelnorel.android.shard.BuildConfigProviderImpl

internal class InvitationLinkProviderImpl(
    private val getCurrentPlanUseCase: GetCurrentPlanUseCase,
    private val buildConfigProvider: BuildConfigProviderImpl
) : InvitationLinkProvider {
    /**
     * Uses the partner prefix when the current plan has Kcw access and the app prefix otherwise;
     * the cast throws unless the use case is GetCurrentPlanUseCaseImpl.
     */
    override fun buildInvitationLink(room: Room): String = (getCurrentPlanUseCase as GetCurrentPlanUseCaseImpl)
        .getCurrentPlan()
        .hasKcwAccess()
        .let { if (it) "https://partner.example/g/" else "https://app.example/g/" }
        .plus(room.invitationCode)
}
