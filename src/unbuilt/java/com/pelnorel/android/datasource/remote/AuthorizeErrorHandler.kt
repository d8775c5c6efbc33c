package com.pelnorel.android.datasource.remote

/**
 * Handles the authorization errors the API client reports: each signs the user out or opens the
 * matching screen, or throws while the login screen is open.
 */
interface AuthorizeErrorHandler {
    fun handleBadPayStatus(errorMessage: String?)

    fun handleIpError(ip: String?, email: String?, password: String?, token: String?)

    fun handleNoAccountInfoUser(message: String?)

    fun handleSsoError(userId: Long, errorMessage: String?, samlRedirectUrl: String?)

    fun handleUuidError(userId: Long, jsonString: String?, errorMessage: String?)
}
