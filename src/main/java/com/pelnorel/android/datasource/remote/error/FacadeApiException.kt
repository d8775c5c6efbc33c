package com.pelnorel.android.datasource.remote.error

/**
 * APIで発生した不正な結果に対するエラー
 * サブクラスごとに決まったレスポンスパターンで発生するエラーごとの型付けを更に行う
 */
open class FacadeApiException internal constructor(message: String?) : RuntimeException(message)
