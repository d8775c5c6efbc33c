package com.pelnorel.android.datasource.remote.common.api

interface ApiConfig {

    /** The User-Agent header every gateway request carries. */
    val userAgent: String

    /**
     * The empty companion object lets extensions be declared as ApiConfig.Companion members.
     */
    companion object
}
