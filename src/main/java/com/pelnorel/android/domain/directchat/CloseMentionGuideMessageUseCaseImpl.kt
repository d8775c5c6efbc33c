/*
 * Fulfils the memberless contract while keeping just an AccountRepository reference.
 */
package com.pelnorel.android.domain.directchat

import com.pelnorel.android.domain.repository.AccountRepository

class CloseMentionGuideMessageUseCaseImpl(
    internal val accountRepository: AccountRepository
) : CloseMentionGuideMessageUseCase
