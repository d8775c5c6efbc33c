package com.pelnorel.android.shard.domainservice

/**
 * Declares no members; MediaFileUriServiceImpl implements it.
 */
interface MediaFileUriService
