package com.pelnorel.android.shard.ext

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * The layouts bind every text field through this with false, which keeps the keyboard from taking
 * the whole screen in landscape (no extract UI, no fullscreen editor); true lifts that again.
 */
fun EditText.setFullscreenInput(enabled: Boolean) {
    val flags = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
    imeOptions = if (enabled) imeOptions and flags.inv() else imeOptions or flags
}
