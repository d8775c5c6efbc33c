/*
 * Declares PreviewAction, an empty interface with no members, usable as a marker type.
 */
package com.pelnorel.android.shard.fragment.internal

interface PreviewAction
