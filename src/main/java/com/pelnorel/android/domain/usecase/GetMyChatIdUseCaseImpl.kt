/*
 * Holds a MyChatRepository as an internal property and declares no methods.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.MyChatRepository

class GetMyChatIdUseCaseImpl(
    internal val myChatRepository: MyChatRepository
) : GetMyChatIdUseCase
