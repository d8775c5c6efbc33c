package com.pelnorel.android.datasource.remote.error

/**
 * レートリミットのエラー
 */
class RateLimitException internal constructor(message: String) : FacadeApiException(message)
