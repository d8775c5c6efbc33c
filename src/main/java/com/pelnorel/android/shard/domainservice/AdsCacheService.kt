/*
 * Declares an empty interface that AdsCacheServiceImpl implements.
 */
package com.pelnorel.android.shard.domainservice

interface AdsCacheService
