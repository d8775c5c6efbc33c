package com.pelnorel.android.datasource.remote.error

/**
 * サーバエラー
 */
class InternalServerErrorException internal constructor(message: String) : FacadeApiException(message)
