/*
 * Accepts an inserted chunk only when every character is an ASCII letter, digit, @, underscore or
 * hyphen; otherwise it returns empty text.
 */
package com.pelnorel.android.shard.misc

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.Regex

class PassCodeInputFilter : InputFilter {

    companion object {
        private val pattern = Regex("^[a-zA-Z0-9@_-]+\$")
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        if (source == null) return ""

        // An empty source, as on deletion, fails the + pattern, and the empty result still lets
        // the deletion happen.
        return if (pattern.matches(source.toString())) source else ""
    }
}
