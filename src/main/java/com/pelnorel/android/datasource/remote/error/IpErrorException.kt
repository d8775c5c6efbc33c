package com.pelnorel.android.datasource.remote.error

/**
 * IPエラー
 */
class IpErrorException protected constructor() : FacadeApiException(null)
