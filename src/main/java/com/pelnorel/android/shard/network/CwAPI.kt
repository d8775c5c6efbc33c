package com.pelnorel.android.shard.network

/**
 * The room commands that carry an icon file; CwAPIImpl implements it.
 */
interface CwAPI {

    fun addRoom(params: CwAPIParams<String, *>, withFile: Boolean, callback: ApiPostResponseCallback)

    fun updateRoom(params: CwAPIParams<String, *>, withFile: Boolean, callback: ApiPostResponseCallback)
}
