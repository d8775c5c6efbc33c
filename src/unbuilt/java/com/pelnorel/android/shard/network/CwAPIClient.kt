package com.pelnorel.android.shard.network

interface CwAPIClient {
    companion object
}

/**
 * Casts to CwAPIClientImpl, so any other implementation throws ClassCastException.
 */
fun CwAPIClient.sendRequest(command: String, params: CwAPIParams<String, Any>, callback: ApiPostResponseCallback) {
    (this as CwAPIClientImpl).postRequest(command, params, callback, false)
}
