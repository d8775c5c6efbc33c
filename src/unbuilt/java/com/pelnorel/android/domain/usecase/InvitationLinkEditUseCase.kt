package com.pelnorel.android.domain.usecase

interface InvitationLinkEditUseCase {
    /**
     * The empty companion lets extensions be declared on InvitationLinkEditUseCase.Companion.
     */
    companion object
}
