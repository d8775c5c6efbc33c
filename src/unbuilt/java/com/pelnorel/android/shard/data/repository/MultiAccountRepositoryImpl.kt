package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.domain.repository.MultiAccountRepository

/**
 * The injected secure preferences instance is its only store.
 */
class MultiAccountRepositoryImpl(internal val preferences: SharedPreferences) : MultiAccountRepository
