package com.pelnorel.android.shard.domainservice

/**
 * Marker interface with no members.
 */
interface UploadFileRequestBodyBuilder
