/*
 * Callback that ExtendLinkMovementMethod calls when a span is held past the long-press timeout.
 */
package com.pelnorel.android.shard.syntax.internal

import android.view.View

interface OnLongPressListener {

    fun onLongPress(view: View)
}
