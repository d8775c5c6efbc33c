/*
 * Declares an empty interface that AdjustServiceImpl implements.
 */
package com.pelnorel.android.shard.domainservice

interface AdjustService
