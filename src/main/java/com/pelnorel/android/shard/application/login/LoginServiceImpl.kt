/*
 * Looks up an account's saved login data and passes its email, password, account id as a string,
 * CSRF token and login token to me.change with isKcw false. Only when that throws a
 * CwAuthorizeError whose message is kcw_reload does it call me.change again with isKcw true. Any
 * other exception propagates.
 */
package com.pelnorel.android.shard.application.login

import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.model.Me

internal class LoginServiceImpl(
    val accountRepository: AccountRepository,
    val me: Me,
) : LoginService {

    override suspend fun changeAccount(accountId: Long) {
        // When no login data is stored for the id, findLoginData gives null, and the method
        // returns without calling me.change.
        accountRepository.findLoginData(accountId)?.run {
            try {
                me.change(
                    email = this.email,
                    password = this.password,
                    aid = this.accountId.toString(),
                    csrf = this.csrfToken,
                    loginToken = this.loginToken,
                    isKcw = false,
                )
            } catch (error: CwAuthorizeError) {
                // Only a "kcw_reload" error triggers the isKcw = true retry; other
                // CwAuthorizeError messages are rethrown to the caller.
                if (error.message == "kcw_reload") {
                    // If this second attempt throws, the exception propagates unchanged.
                    me.change(
                        email = this.email,
                        password = this.password,
                        aid = this.accountId.toString(),
                        csrf = this.csrfToken,
                        loginToken = this.loginToken,
                        isKcw = true,
                    )
                } else {
                    throw error
                }
            }
        }
    }
}
