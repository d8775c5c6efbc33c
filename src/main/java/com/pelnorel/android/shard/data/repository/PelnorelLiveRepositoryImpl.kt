/*
 * Splits the live-session repository into two parts. The four suspend calls forward their
 * arguments unchanged to ApiServiceImpl and return its results. The leaving-message flag is kept
 * in SharedPreferences. An ApiService that is not an ApiServiceImpl throws ClassCastException on
 * the first network call.
 */
package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.repository.PelnorelLiveRepository
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.domainservice.ApiServiceImpl

class PelnorelLiveRepositoryImpl(
    private val apiService: ApiService,
    private val sharedPrefs: SharedPreferences,
) : PelnorelLiveRepository {
    override suspend fun startPelnorelLive(roomId: Long, keys: List<Long>, isTalk: Boolean) = (apiService as ApiServiceImpl).startPelnorelLive(roomId, keys, isTalk)

    /**
     * Here roomId is a String, while the start and limit calls take a Long, and it is passed on
     * without conversion.
     */
    override suspend fun fetchPelnorelLiveJoinable(roomId: String, isTalk: Boolean) = (apiService as ApiServiceImpl).fetchPelnorelLive(roomId, isTalk)

    override suspend fun fetchPelnorelLiveVideoLimit(roomId: Long, from: CwLiveStart) = (apiService as ApiServiceImpl).fetchPelnorelLiveLimit(roomId, from)

    override suspend fun receivePelnorelLive(liveId: String) = (apiService as ApiServiceImpl).receivePelnorelLiveCall(liveId)

    /**
     * Returns false until setLiveLeavingMessageShown has stored a value.
     */
    override fun isLiveLeavingMessageShown() = sharedPrefs.getBoolean(KEY_LIVE_LEAVING_MESSAGE_SHOWN, false)

    override fun setLiveLeavingMessageShown(shown: Boolean) {
        // apply() writes to disk in the background, but later reads through the same preferences
        // see the new value at once.
        sharedPrefs.edit().putBoolean(KEY_LIVE_LEAVING_MESSAGE_SHOWN, shown).apply()
    }

    companion object {
        private const val KEY_LIVE_LEAVING_MESSAGE_SHOWN = "cw_live_leaving_message_shown"
    }
}
