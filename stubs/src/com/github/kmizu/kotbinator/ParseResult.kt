// Stand-in for kotbinator's ParseResult (com.github.kmizu:kotbinator, not served here): the outcome
// of running a Parser on a string.
package com.github.kmizu.kotbinator

sealed class ParseResult<out T> {
    /** The parsed value and the input left after it. */
    data class ParseSuccess<out T>(val value: T, val next: String) : ParseResult<T>()

    /** No match; next is the input at the point of failure. */
    data class ParseFailure(val next: String) : ParseResult<Nothing>()
}
