/*
 * Declares an internal class with no members, visible only within its module.
 */
package com.pelnorel.android.shard.badge

internal class ShortcutBadgerInitializer {
}
