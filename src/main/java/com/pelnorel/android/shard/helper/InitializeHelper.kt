/*
 * Declares InitializeHelper, an empty interface with no members.
 */
package com.pelnorel.android.shard.helper

interface InitializeHelper
