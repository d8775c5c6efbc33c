/*
 * Declares a single non-suspending call to confirm leaving.
 */
package com.pelnorel.android.shard.usecase

interface ConfirmPelnorelLiveLeavingUseCase {
    fun confirmLeaving()
}
