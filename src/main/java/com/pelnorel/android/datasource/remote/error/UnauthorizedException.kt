package com.pelnorel.android.datasource.remote.error

/**
 * 認証エラー
 */
class UnauthorizedException internal constructor(message: String) : FacadeApiException(message)
