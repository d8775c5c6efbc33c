package com.pelnorel.android.datasource.remote.common.api

interface ApiConfig {
    /**
     * The empty companion object lets extensions be declared as ApiConfig.Companion members.
     */
    companion object
}
