/*
 * A marker interface with no members; callers need the implementation to create caches.
 */
package com.pelnorel.android.shard.application.cache

interface FileCacheService
