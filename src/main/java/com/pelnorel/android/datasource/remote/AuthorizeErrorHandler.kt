package com.pelnorel.android.datasource.remote

/**
 * Handles the gateway's account-level errors: each throws while the login screen is open, and
 * otherwise tells the user and leaves the account.
 */
interface AuthorizeErrorHandler {

    fun handleBadPayStatus(errorMessage: String?)

    fun handleIpError(ip: String?, email: String?, password: String?, token: String?)

    fun handleNoAccountInfoUser(message: String?)

    fun handleSsoError(userId: Long, errorMessage: String?, samlRedirectUrl: String?)

    fun handleUuidError(userId: Long, jsonString: String?, errorMessage: String?)
}
