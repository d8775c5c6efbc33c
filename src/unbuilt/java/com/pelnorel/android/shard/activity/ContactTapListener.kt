package com.pelnorel.android.shard.activity

/**
 * Has no members, so implementing it adds no methods.
 */
interface ContactTapListener
