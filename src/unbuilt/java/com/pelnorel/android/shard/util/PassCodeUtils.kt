package com.pelnorel.android.shard.util

/**
 * Declares no members. It is implemented by PassCodeUtilsImpl.
 */
interface PassCodeUtils
