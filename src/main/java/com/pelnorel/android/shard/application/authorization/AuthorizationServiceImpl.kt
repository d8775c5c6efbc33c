/*
 * Reports a login only when a stored flag and the current account's login data agree.
 */
package com.pelnorel.android.shard.application.authorization

import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

class AuthorizationServiceImpl(
    private val accountRepository: AccountRepository
) : AuthorizationService {
    override fun isAuthorized(): Boolean {
        (accountRepository as AccountRepositoryImpl).run {
            // The lookup runs before the flag check below, so it happens even when the flag is
            // false.
            val loginData: LoginDataList.LoginData? = findLoginData(getMyId())
            // A missing "AUTHED" key reads as false; a true flag alone is not enough without
            // matching login data.
            return sharedPreferences.getBoolean("AUTHED", false) &&
                loginData != null
        }
    }
}
