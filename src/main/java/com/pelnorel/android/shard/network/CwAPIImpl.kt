/*
 * Routes room add and update commands to the client. When there is a file, the params go through
 * submitRoomForm; otherwise they go through sendRequest as a plain post. Both methods share this
 * branch and differ only in the command name.
 */
package com.pelnorel.android.shard.network

class CwAPIImpl(val client: CwAPIClient) : CwAPI {

    override fun addRoom(
        params: CwAPIParams<String, *>,
        withFile: Boolean,
        callback: ApiPostResponseCallback,
    ) {
        if (withFile) {
            client.submitRoomForm("add_room", params, callback)
        } else {
            client.sendRequest("add_room", params, callback)
        }
    }

    override fun updateRoom(
        params: CwAPIParams<String, *>,
        withFile: Boolean,
        callback: ApiPostResponseCallback,
    ) {
        if (withFile) {
            client.submitRoomForm("update_room", params, callback)
        } else {
            client.sendRequest("update_room", params, callback)
        }
    }
}
