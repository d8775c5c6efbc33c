package com.pelnorel.android.domain.contact.request

/**
 * declares no members; execute is defined on IsContactLimitReachedUseCaseImpl itself
 */
interface IsContactLimitReachedUseCase {
}
