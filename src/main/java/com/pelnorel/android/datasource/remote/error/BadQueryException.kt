package com.pelnorel.android.datasource.remote.error

/**
 * クエリが無効という旨のエラー
 */
class BadQueryException internal constructor(message: String) : FacadeApiException(message)
