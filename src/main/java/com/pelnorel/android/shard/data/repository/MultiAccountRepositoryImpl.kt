/*
 * Implements MultiAccountRepository over the SharedPreferences held in securePreferences and
 * declares no further members.
 */
package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import com.pelnorel.android.domain.repository.MultiAccountRepository

class MultiAccountRepositoryImpl(internal val securePreferences: SharedPreferences) : MultiAccountRepository
