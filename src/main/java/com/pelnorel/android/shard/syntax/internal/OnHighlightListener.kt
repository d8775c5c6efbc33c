/*
 * Marker interface whose spans ExtendLinkMovementMethod highlights while they are pressed.
 */
package com.pelnorel.android.shard.syntax.internal

interface OnHighlightListener
