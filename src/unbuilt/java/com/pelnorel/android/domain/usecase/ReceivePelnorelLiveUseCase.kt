package com.pelnorel.android.domain.usecase

/**
 * This interface declares no members, so on its own it exposes no operations.
 */
interface ReceivePelnorelLiveUseCase {

}
