package com.pelnorel.android.shard.application.authorization

/**
 * Declares no members; the operations live on the implementing class.
 */
interface AuthorizationService
