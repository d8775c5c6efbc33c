package com.pelnorel.android.domain.usecase

/**
 * The last id of the updates already applied, as the last login or get_update gave it.
 */
interface GetUpdateLastIdUseCase {

    fun execute(): String
}
