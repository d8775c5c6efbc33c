package com.pelnorel.android.repository.datasource.chat

/**
 * Has no members, so implementing it adds no obligations.
 */
interface ChatErrorHandler {

}
