/*
 * Declares a blocking check that tells whether the live leaving message is shown.
 */
package com.pelnorel.android.shard.usecase

interface IsPelnorelLiveLeavingMessageShownUseCase {
    fun isLeavingMessageShown(): Boolean
}
