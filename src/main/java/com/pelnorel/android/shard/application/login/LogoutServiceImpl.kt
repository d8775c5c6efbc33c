/*
 * Implements LogoutService as an internal class that stores a notification manager, an account
 * repository and a draft chat repository, but declares no methods.
 */
package com.pelnorel.android.shard.application.login

import android.app.NotificationManager
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.DraftChatRepository

internal class LogoutServiceImpl(
    val notificationManager: NotificationManager,
    val accountRepository: AccountRepository,
    val draftChatRepository: DraftChatRepository,
) : LogoutService
