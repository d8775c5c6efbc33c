package com.pelnorel.android.shard.application.datetime

/**
 * Declares no members; the operations live on the implementing class.
 */
interface DateTimeFormatterProvider
