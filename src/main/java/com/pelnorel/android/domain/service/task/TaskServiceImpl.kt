/*
 * Implements the memberless TaskService and exposes its account repository as an internal
 * property.
 */
package com.pelnorel.android.domain.service.task

import com.pelnorel.android.domain.repository.AccountRepository

class TaskServiceImpl(
    internal val accountRepository: AccountRepository
) : TaskService
