package com.pelnorel.android.datasource.remote.common

/**
 * How a request to one of the web APIs outside the gateway ended.
 */
enum class Status {
    SUCCESS,
    FAILURE
}
