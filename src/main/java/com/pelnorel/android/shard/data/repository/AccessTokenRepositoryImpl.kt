/*
 * Implements AccessTokenRepository without adding any members of its own.
 */
package com.pelnorel.android.shard.data.repository

import com.pelnorel.android.domain.repository.AccessTokenRepository

class AccessTokenRepositoryImpl() : AccessTokenRepository
