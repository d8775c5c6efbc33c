package com.pelnorel.android.shard.network

/**
 * Marker interface with no members; CwAPIImpl implements it.
 */
interface CwAPI
