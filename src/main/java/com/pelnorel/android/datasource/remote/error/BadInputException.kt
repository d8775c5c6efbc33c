package com.pelnorel.android.datasource.remote.error

/**
 * 入力値に対するエラー
 */
class BadInputException internal constructor(message: String) : FacadeApiException(message)
