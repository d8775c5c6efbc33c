package com.pelnorel.android.domain.usecase

import app.dispatch.CommonUtils
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.domain.repository.MultiAccountRepository
import kotlinx.serialization.json.Json

class MultiAccountUseCaseImpl(
    internal val multiAccountRepository: MultiAccountRepository,
    internal val accountRepository: AccountRepository,
) : MultiAccountUseCase {

    /**
     * Get the count of logged in accounts.
     * 
     * @return Number of logged in accounts
     */
    override fun getAccountCount(): Int {
        val loginDataList = accountRepository.loadLoginDataList()
        // When no stored login list exists, the count is 0, not an error.
        return loginDataList?.loginDataList?.size ?: 0
    }

    /**
     * Get a list of all account IDs.
     * 
     * @return List of account IDs
     */
    override fun getAccountIds(): List<Long> {
        val loginDataList = accountRepository.loadLoginDataList()
        return loginDataList?.loginDataList?.map { it.accountId } ?: emptyList()
    }

    /**
     * Get the current account ID.
     * 
     * @return Current account ID
     */
    override fun getCurrentAccountId(): Long {
        return accountRepository.getMyId()
    }

    /**
     * Get the current account LoginData.
     * 
     * @return LoginData for current account, or null if not found
     */
    override fun getCurrentAccount(): LoginDataList.LoginData? {
        val currentAccountId = getCurrentAccountId()
        return accountRepository.findLoginData(currentAccountId)
    }

    /**
     * Find account by email.
     * 
     * @param email Email to search for
     * @return LoginData if found, null otherwise
     */
    override fun findAccount(email: String): LoginDataList.LoginData? {
        val loginDataList = accountRepository.loadLoginDataList()
        // The email must match exactly, case included, and the first matching entry wins.
        return loginDataList?.loginDataList?.find { it.email == email }
    }

    /**
     * Check if multiple accounts are logged in.
     * 
     * @return true if there are 2 or more accounts
     */
    override fun hasMultipleAccounts(): Boolean {
        // Zero or one stored account gives false.
        return getAccountCount() > 1
    }

    /**
     * Update unread count for a specific account.
     * 
     * @param unreadCount New unread count
     * @param accountId Account ID to update
     */
    override fun updateAccountStatus(unreadCount: Int, accountId: Long) {
        val loginDataList = accountRepository.loadLoginDataList()
        // Without a stored list nothing is written, so no account entry is created here.
        if (loginDataList != null) {
            // An unknown accountId leaves every entry unchanged, yet the list is still written
            // back.
            val updatedList = loginDataList.loginDataList.map { loginData ->
                if (loginData.accountId == accountId) {
                    // copy keeps all other fields of the entry and replaces only the unread room
                    // count.
                    loginData.copy(
                        unreadRoomCount = unreadCount
                    )
                } else {
                    loginData
                }
            }
            val newLoginDataList = LoginDataList(updatedList)
            val jsonString = Json.encodeToString(LoginDataList.serializer(), newLoginDataList)
            // Writes the whole serialized list under "login_info" in the account repository's
            // securePreferences.
            CommonUtils.putStringPref("login_info", (accountRepository as AccountRepositoryImpl).securePreferences, jsonString)
        }
    }
}
