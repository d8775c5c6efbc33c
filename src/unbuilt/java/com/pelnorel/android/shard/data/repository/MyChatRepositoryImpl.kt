package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.domain.repository.MyChatRepository

/**
 * The injected sharedPreferences is its only store.
 */
class MyChatRepositoryImpl(internal val sharedPreferences: SharedPreferences) : MyChatRepository
