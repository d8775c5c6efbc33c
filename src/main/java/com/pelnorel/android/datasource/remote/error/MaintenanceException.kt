package com.pelnorel.android.datasource.remote.error

/**
 * メンテナンス
 */
class MaintenanceException internal constructor(message: String) : FacadeApiException(message)
