package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.domain.repository.MyChatRepository

/**
 * The injected preferences instance is its only store.
 */
class MyChatRepositoryImpl(internal val preferences: SharedPreferences) : MyChatRepository
