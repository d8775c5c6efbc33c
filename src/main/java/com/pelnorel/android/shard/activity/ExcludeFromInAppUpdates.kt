/*
 * Declares a marker interface with no members for classes to implement.
 */
package com.pelnorel.android.shard.activity

interface ExcludeFromInAppUpdates
