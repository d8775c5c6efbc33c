package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.domain.repository.MyChatRepository

/**
 * The injected sharedPreferences is its only store.
 */
class MyChatRepositoryImpl(internal val sharedPreferences: SharedPreferences) : MyChatRepository {

    // 0 when no my-chat id has been stored yet.
    override fun getIdFromShardPreferences(): Long = sharedPreferences.getLong(KEY_MY_CHAT_ID, 0L)

    override fun saveMyChatId(myChatId: Long) {
        sharedPreferences.edit().putLong(KEY_MY_CHAT_ID, myChatId).apply()
    }

    companion object {
        // Read under the same key by Me.myRoomId() and the screens that open my chat.
        private const val KEY_MY_CHAT_ID = "mychatid"
    }
}
