package com.pelnorel.android.shard.network

class CwAPIImpl(private val cwApiClient: CwAPIClient) : CwAPI {

    fun addRoom(
        params: CwAPIParams<String, Any>,
        withFile: Boolean,
        callback: ApiPostResponseCallback,
    ) {
        // A room with a file goes through submitRoomForm; otherwise a plain post.
        if (withFile) {
            (cwApiClient as CwAPIClientImpl).submitRoomForm("add_room", params, callback)
        } else {
            cwApiClient.sendRequest("add_room", params, callback)
        }
    }

    /**
     * Same routing as addRoom, under the update_room command.
     */
    fun updateRoom(
        params: CwAPIParams<String, Any>,
        withFile: Boolean,
        callback: ApiPostResponseCallback,
    ) {
        if (withFile) {
            (cwApiClient as CwAPIClientImpl).submitRoomForm("update_room", params, callback)
        } else {
            cwApiClient.sendRequest("update_room", params, callback)
        }
    }
}
