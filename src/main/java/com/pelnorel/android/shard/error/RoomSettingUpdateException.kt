/*
 * Unchecked exception with no message or fields, so callers tell it apart only by its type.
 */
package com.pelnorel.android.shard.error

class RoomSettingUpdateException : RuntimeException()
