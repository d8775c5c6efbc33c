/*
 * Declares PelnorelMessageFormatter, an empty interface with no members.
 */
package com.pelnorel.android.shard.helper

interface PelnorelMessageFormatter
