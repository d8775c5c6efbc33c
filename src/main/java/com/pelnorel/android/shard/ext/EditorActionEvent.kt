/*
 * Bundles a text view with its editor action id and a key event that may be null.
 */
package com.pelnorel.android.shard.ext

import android.view.KeyEvent
import android.widget.TextView

data class EditorActionEvent(
    val view: TextView,
    val actionId: Int,
    val keyEvent: KeyEvent?
)
