/*
 * Wraps an update ID string and checks when it is built that it contains six digits, an underscore
 * and more digits, exposing those six digits as date. Equality, hash and text form all use the
 * full string only.
 */
package com.pelnorel.android.shard.updater

import com.google.re2j.Pattern
import java.time.format.DateTimeFormatter

class LastId(val id: String) {

    companion object {

        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyMMdd")

        private val PATTERN = Pattern.compile("(\\d{6})_(\\d+)")
    }

    val date: String

    init {
        if (id.isBlank()) {
            throw IllegalArgumentException("Last ID value is empty")
        }

        // find() accepts the pattern anywhere in the string, so "ab123456_7cd" is accepted and
        // date becomes "123456".
        val matcher = PATTERN.matcher(id)
        if (!matcher.find()) {
            throw IllegalArgumentException("Last ID value is invalid format")
        }

        date = matcher.group(1) ?: ""
        val _ms = matcher.group(2) ?: ""

        if (date.isBlank()) {
            throw IllegalArgumentException("Last ID date value is empty")
        }
        if (_ms.isBlank()) {
            throw IllegalArgumentException("Last ID update ID value is empty")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastId) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return id
    }
}
