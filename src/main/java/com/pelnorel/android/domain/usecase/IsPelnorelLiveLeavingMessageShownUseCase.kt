package com.pelnorel.android.domain.usecase

/**
 * Whether the message shown when leaving the call screen has been shown once.
 */
interface IsPelnorelLiveLeavingMessageShownUseCase {
    operator fun invoke(): Boolean
}
