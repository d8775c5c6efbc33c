package com.pelnorel.android.datasource.remote.error

/**
 * クエリの複雑度制限に引っかかったエラー
 */
class QueryComplexityLimitException internal constructor(message: String) : FacadeApiException(message)
