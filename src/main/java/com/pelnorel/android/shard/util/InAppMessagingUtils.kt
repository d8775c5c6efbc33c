package com.pelnorel.android.shard.util

/**
 * In-app messaging (App News) for the signed-in account. It is implemented by
 * InAppMessagingUtilsImpl.
 */
interface InAppMessagingUtils
