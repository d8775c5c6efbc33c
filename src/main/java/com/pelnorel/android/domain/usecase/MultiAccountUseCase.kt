/*
 * Declares synchronous account lookup by email or ID, account counting and per-account
 * unread-count updates.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.LoginDataList

interface MultiAccountUseCase {
    fun findAccount(email: String): LoginDataList.LoginData?
    fun getAccountCount(): Int
    fun getAccountIds(): List<Long>
    fun getCurrentAccount(): LoginDataList.LoginData?
    fun getCurrentAccountId(): Long
    fun hasMultipleAccounts(): Boolean
    /**
     * The unread count comes first, then the account ID.
     */
    fun updateAccountStatus(unreadCount: Int, accountId: Long)
}
