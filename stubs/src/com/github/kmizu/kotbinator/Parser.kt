// Stand-in for kotbinator's Parser (com.github.kmizu:kotbinator, parser combinators, not served
// here): a function from the input to a ParseResult, with the combinators the markup tokenizer uses.
package com.github.kmizu.kotbinator

import com.github.kmizu.kotbinator.ParseResult.ParseFailure
import com.github.kmizu.kotbinator.ParseResult.ParseSuccess

class Parser<T>(private val function: (String) -> ParseResult<T>) {
    fun parse(input: String): ParseResult<T> = function(input)

    /** This parser, or else other on the same input. */
    fun or(other: Parser<T>): Parser<T> = Parser {
        when (val result = parse(it)) {
            is ParseSuccess -> result
            is ParseFailure -> other.parse(it)
        }
    }

    infix fun <U> map(f: (T) -> U): Parser<U> = Parser {
        when (val result = parse(it)) {
            is ParseSuccess -> ParseSuccess(f(result.value), result.next)
            is ParseFailure -> result
        }
    }

    /** Succeeds, consuming nothing, only where this parser fails. */
    fun not(): Parser<Unit> = Parser {
        when (parse(it)) {
            is ParseSuccess -> ParseFailure(it)
            is ParseFailure -> ParseSuccess(Unit, it)
        }
    }

    /** Succeeds, consuming nothing, only where this parser succeeds. */
    fun and(): Parser<T> = Parser {
        when (val result = parse(it)) {
            is ParseSuccess -> ParseSuccess(result.value, it)
            is ParseFailure -> result
        }
    }

    /** This parser's value, or null (consuming nothing) where it fails. */
    fun optional(): Parser<T?> = Parser {
        when (val result = parse(it)) {
            is ParseSuccess -> result
            is ParseFailure -> ParseSuccess(null, it)
        }
    }

    /** One or more matches of this parser, separated by matches of separator. */
    fun separatedBy(separator: Parser<*>): Parser<List<T>> = Parser {
        when (val first = parse(it)) {
            is ParseFailure -> first
            is ParseSuccess -> {
                val values = mutableListOf(first.value)
                var rest = first.next
                while (true) {
                    val sep = separator.parse(rest) as? ParseSuccess ?: break
                    val next = parse(sep.next) as? ParseSuccess ?: break
                    values.add(next.value)
                    rest = next.next
                }
                ParseSuccess(values, rest)
            }
        }
    }

    /** This parser then rhs; keeps this parser's value. */
    fun <U> seqLeft(rhs: Parser<U>): Parser<T> = Parser {
        when (val result = parse(it)) {
            is ParseFailure -> result
            is ParseSuccess -> when (val right = rhs.parse(result.next)) {
                is ParseSuccess -> ParseSuccess(result.value, right.next)
                is ParseFailure -> right
            }
        }
    }

    /** This parser then rhs; keeps rhs's value. */
    fun <U> seqRight(rhs: Parser<U>): Parser<U> = Parser {
        when (val result = parse(it)) {
            is ParseFailure -> result
            is ParseSuccess -> rhs.parse(result.next)
        }
    }
}

/** Matches the end of the input. */
fun eof(): Parser<Unit> = Parser {
    if (it.isEmpty()) ParseSuccess(Unit, it) else ParseFailure(it)
}

/** Matches any one character. */
fun anyChar(): Parser<String> = Parser {
    if (it.isNotEmpty()) ParseSuccess(it.substring(0, 1), it.substring(1)) else ParseFailure(it)
}

/** Matches the literal s. */
fun string(s: String): Parser<String> = Parser {
    if (it.startsWith(s)) ParseSuccess(s, it.substring(s.length)) else ParseFailure(it)
}
