package com.pelnorel.android.domain.usecase

/**
 * Declares no members; the fetch logic lives in the implementation.
 */
interface FetchAdditionalUserInformationUseCase {
}
