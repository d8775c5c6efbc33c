package com.pelnorel.android.domain.usecase

/**
 * Keeps the last id of the updates applied, for the next get_update.
 */
interface EditUpdateLastIdUseCase {

    fun execute(lastId: String)
}
