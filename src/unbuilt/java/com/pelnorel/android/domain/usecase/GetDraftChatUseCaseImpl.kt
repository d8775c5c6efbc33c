package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.DraftChatRepository

/**
 * Keeps both repositories but has an empty body and defines no methods.
 */
class GetDraftChatUseCaseImpl(
    private val draftChatRepository: DraftChatRepository,
    private val accountRepository: AccountRepository
) : GetDraftChatUseCase {
}
