package com.pelnorel.android.datasource.remote.error

/**
 * その他サーバからのレスポンスエラー
 */
class OtherException internal constructor(message: String) : FacadeApiException(message)
