/*
 * Implements the memberless interface and holds draft chat and account repositories as internal
 * properties, visible anywhere in the same module.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.DraftChatRepository

class DeleteDraftChatUseCaseImpl(
    internal val draftChatRepository: DraftChatRepository,
    internal val accountRepository: AccountRepository
) : DeleteDraftChatUseCase
