/*
 * Builds string parsers on top of kotbinator's Parser, where each parse takes the remaining input
 * and returns either ParseSuccess with a value and the unconsumed rest, or ParseFailure.
 * Character-class and trie-backed dictionary parsers read tokens from the front of the input. fseq
 * chains parsers and flattens their values into one tuple of up to nine elements. rep, filter,
 * lookahead and passWith change how much input a parser consumes or whether it succeeds.
 * valueOrFail turns a result into its value or an exception.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.common.Trie
import com.pelnorel.syntax.common.TrieNode
import com.pelnorel.syntax.common.Tuple2
import com.pelnorel.syntax.common.Tuple3
import com.pelnorel.syntax.common.Tuple4
import com.pelnorel.syntax.common.Tuple5
import com.pelnorel.syntax.common.Tuple6
import com.pelnorel.syntax.common.Tuple7
import com.pelnorel.syntax.common.Tuple8
import com.pelnorel.syntax.common.Tuple9
import com.pelnorel.syntax.domain.exception.ParseFailedException
import com.github.kmizu.kotbinator.ParseResult
import com.github.kmizu.kotbinator.ParseResult.ParseFailure
import com.github.kmizu.kotbinator.ParseResult.ParseSuccess
import com.github.kmizu.kotbinator.Parser
import com.github.kmizu.kotbinator.string

/**
 * Succeeds on exactly one leading character found in cs and returns it as a one-character string.
 * Empty input or any other character fails with the input untouched; for example, charIn('+', '-')
 * on "-3" yields "-" with "3" left.
 */
fun charIn(vararg cs: Char): Parser<String> {
    // The character list is built once, when the parser is created, and not on each parse.
    val chars = cs.toList()
    return Parser {
        when (it.length > 0 && it[0] in chars) {
            true -> ParseSuccess(it.substring(0, 1), it.substring(1))
            false -> ParseFailure(it)
        }
    }
}

/**
 * Counts leading characters that satisfy predicate and stops at the first one that fails or when
 * max is reached. With min 2, max 3 and a digit test, "12345" yields "123" with "45" left, while
 * "1a" counts 1 and fails. With min 0 it always succeeds, possibly with an empty match.
 */
fun charWhile(min: Int = 1, max: Int? = null, predicate: (Char) -> Boolean): Parser<String> {

    return Parser {
        var count = 0

        for (char in it) {
            // The max check comes before the predicate, so no character past the limit is tested.
            if (max != null && count >= max) {
                break
            }

            if (!predicate(char)) {
                break
            }

            count++
        }

        // A short match consumes nothing: the failure carries the whole input.
        if (count >= min) {
            ParseSuccess(it.substring(0, count), it.substring(count))
        } else {
            ParseFailure(it)
        }
    }
}

/**
 * Each character costs one contains call on list, so a Set makes the test cheaper than a long
 * List.
 */
fun charsWhileIn(list: Iterable<Char>, min: Int = 1, max: Int? = null): Parser<String> {
    return charWhile(min, max) { list.contains(it) }
}

/**
 * Builds a trie of the map's keys once, when the parser is created; the returned parser matches
 * the longest key at the front of the input and returns that key's value.
 */
fun <T> dictionaryIn(map: Map<String, T>): Parser<T> {
    val trie = Trie<T>()
    map.forEach {
        val cs = it.key.toList()

        // Empty keys are skipped, so the parser never succeeds on a zero-length match.
        if (cs.isEmpty()) {
            return@forEach
        }

        var trieNode = trie.root

        cs.forEach {
            // Follows the existing child for each character and creates one only where the path
            // ends, so keys that share a prefix share nodes.
            when (val node = trieNode.children[it]) {
                null -> {
                    trieNode.children.putIfAbsent(it, TrieNode(it))
                    trieNode = trieNode.children[it]!!
                }
                else -> {
                    trieNode = node
                }
            }
        }

        // Map keys are distinct, so each key marks its own final node as terminal and stores its
        // value there.
        if (!trieNode.terminal) {
            trieNode.terminal = true
            trieNode.value = it.value
        }
    }

    return Parser {
        var trieNode = trie.root
        var value: T? = null
        var end = 0

        // Walks as far as the input follows the trie
        for ((index, char) in it.withIndex()) {
            // Each terminal node passed replaces the value, so the longest key wins: with keys "a"
            // and "ab", input "abc" yields the value of "ab" with "c" left.
            trieNode = when (val node = trieNode.children[char]) {
                null -> break
                else -> node
            }

            if (trieNode.terminal) {
                value = trieNode.value!!
                end = index + 1
            }
        }

        // A null value means no terminal node was passed, and the failure then keeps the original
        // input.
        if (value != null) {
            ParseSuccess(value!!, it.substring(end))
        } else {
            ParseFailure(it)
        }
    }
}

/**
 * Runs this parser and keeps its success only when predicate accepts the value. A rejected value
 * gives a failure positioned after the consumed input, while a failure of this parser is passed
 * through unchanged.
 */
infix fun <T> Parser<T>.filter(predicate: (T) -> Boolean): Parser<T> {
    return Parser {
        val preParseResult = this.parse(it)

        when (preParseResult) {
            is ParseSuccess -> when (predicate(preParseResult.value)) {
                true -> preParseResult
                false -> ParseFailure(preParseResult.next)
            }
            is ParseFailure -> preParseResult
        }
    }
}

/**
 * Runs this parser and then rhs on the rest, pairing both values. A failure of the first parser
 * carries the original input; a failure of rhs carries the input left after the first parser, so
 * the two cases report different positions.
 */
fun <A, B> Parser<A>.fseq(rhs: Parser<B>): Parser<Tuple2<A, B>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(Tuple2(preParseResult.value, postParseResult.value), postParseResult.next)
                }
        }
    }
}

/**
 * Each numbered overload takes a parser that already yields a tuple and appends one more value, so
 * a.fseq(b).fseq(c) yields Tuple3 rather than nested pairs. The JvmName is needed because all
 * overloads erase to the same JVM signature.
 */
@JvmName("fseqTuple3")
fun <A, B, C> Parser<Tuple2<A, B>>.fseq(rhs: Parser<C>): Parser<Tuple3<A, B, C>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(
                            Tuple3(preParseResult.value.first, preParseResult.value.second, postParseResult.value),
                            postParseResult.next)
                }
        }
    }
}

@JvmName("fseqTuple4")
fun <A, B, C, D> Parser<Tuple3<A, B, C>>.fseq(rhs: Parser<D>): Parser<Tuple4<A, B, C, D>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(
                            Tuple4(
                                    preParseResult.value.first,
                                    preParseResult.value.second,
                                    preParseResult.value.third,
                                    postParseResult.value),
                            postParseResult.next)
                }
        }
    }
}

@JvmName("fseqTuple5")
fun <A, B, C, D, E> Parser<Tuple4<A, B, C, D>>.fseq(rhs: Parser<E>): Parser<Tuple5<A, B, C, D, E>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(
                            Tuple5(
                                    preParseResult.value.first,
                                    preParseResult.value.second,
                                    preParseResult.value.third,
                                    preParseResult.value.fourth,
                                    postParseResult.value),
                            postParseResult.next)
                }
        }
    }
}

@JvmName("fseqTuple6")
fun <A, B, C, D, E, F> Parser<Tuple5<A, B, C, D, E>>.fseq(rhs: Parser<F>): Parser<Tuple6<A, B, C, D, E, F>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(
                            Tuple6(
                                    preParseResult.value.first,
                                    preParseResult.value.second,
                                    preParseResult.value.third,
                                    preParseResult.value.fourth,
                                    preParseResult.value.fifth,
                                    postParseResult.value),
                            postParseResult.next)
                }
        }
    }
}

@JvmName("fseqTuple7")
fun <A, B, C, D, E, F, G> Parser<Tuple6<A, B, C, D, E, F>>.fseq(rhs: Parser<G>): Parser<Tuple7<A, B, C, D, E, F, G>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(
                            Tuple7(
                                    preParseResult.value.first,
                                    preParseResult.value.second,
                                    preParseResult.value.third,
                                    preParseResult.value.fourth,
                                    preParseResult.value.fifth,
                                    preParseResult.value.sixth,
                                    postParseResult.value),
                            postParseResult.next)
                }
        }
    }
}

@JvmName("fseqTuple8")
fun <A, B, C, D, E, F, G, H> Parser<Tuple7<A, B, C, D, E, F, G>>.fseq(rhs: Parser<H>): Parser<Tuple8<A, B, C, D, E, F, G, H>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(
                            Tuple8(
                                    preParseResult.value.first,
                                    preParseResult.value.second,
                                    preParseResult.value.third,
                                    preParseResult.value.fourth,
                                    preParseResult.value.fifth,
                                    preParseResult.value.sixth,
                                    preParseResult.value.seventh,
                                    postParseResult.value),
                            postParseResult.next)
                }
        }
    }
}

/**
 * Tuple9 is the widest overload; chaining one more parser onto it falls back to the two-parser
 * fseq and yields a Tuple2 holding the Tuple9.
 */
@JvmName("fseqTuple9")
fun <A, B, C, D, E, F, G, H, I> Parser<Tuple8<A, B, C, D, E, F, G, H>>.fseq(rhs: Parser<I>): Parser<Tuple9<A, B, C, D, E, F, G, H, I>> {
    return Parser {
        when (val preParseResult = this.parse(it)) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess ->
                when (val postParseResult = rhs.parse(preParseResult.next)) {
                    is ParseFailure -> ParseFailure(preParseResult.next)
                    is ParseSuccess -> ParseSuccess(
                            Tuple9(
                                    preParseResult.value.first,
                                    preParseResult.value.second,
                                    preParseResult.value.third,
                                    preParseResult.value.fourth,
                                    preParseResult.value.fifth,
                                    preParseResult.value.sixth,
                                    preParseResult.value.seventh,
                                    preParseResult.value.eighth,
                                    postParseResult.value),
                            postParseResult.next)
                }
        }
    }
}

/**
 * Below depth 10 the factory runs once, when this parser is created; from depth 10 on the factory
 * is not called until parsing and is called again on every parse. For example, depth 3 builds one
 * inner parser, while depth 12 builds a new one per parse, so building a parser never recurses
 * past that depth.
 */
fun <T> lazyParser(depth: Int, factory: () -> Parser<T>): Parser<T> {
    val parserCache = Tokenizer.parserCache

    // Shallow parsers are built once; deeper ones are built on each parse
    return when (depth < 10) {
        true -> {
            val parser = factory()
            Parser { parser.parse(it) }
        }
        false -> Parser { factory().parse(it) }
    }
}

/**
 * Runs parser only as a test. Success returns an empty string with the original input, so nothing
 * is consumed; failure also keeps the original input.
 */
fun <T> lookahead(parser: Parser<T>): Parser<String> {
    return Parser {
        val preParseResult = parser.parse(it)

        when (preParseResult) {
            is ParseFailure -> ParseFailure(it)
            is ParseSuccess -> ParseSuccess("", it)
        }
    }
}

/**
 * Applies parser repeatedly and collects its values until it fails or max values are taken, then
 * checks min. rep(charIn('a'), 2, 3) on "aaaab" yields three "a" with "ab" left, while on "ab" it
 * gets one match and fails.
 */
fun <T> rep(parser: Parser<T>, min: Int, max: Int? = null): Parser<List<T>> {

    return Parser {
        val result = mutableListOf<T>()
        var count = 0
        var rest = it

        while (true) {
            // The limit is checked before each attempt, so parser is never run once max values are
            // taken.
            if (max != null && count >= max) {
                break
            }

            when (val preParseResult = parser.parse(rest)) {
                is ParseSuccess -> {
                    result.add(preParseResult.value)
                    rest = preParseResult.next
                    count++
                }
                is ParseFailure -> break
            }
        }

        // Below min, the partial list is dropped and the failure carries the input as it was
        // before the first attempt.
        when (count >= min) {
            true -> ParseSuccess(result, rest)
            false -> ParseFailure(it)
        }
    }
}

/**
 * Follows this parser with an exact match of s, combined through seqLeft.
 */
fun <T> Parser<T>.seqLiteral(s: String) = this.seqLeft(string(s))

/**
 * The argument order differs from the parse order: the literal s is matched first and rhs second.
 */
fun <T> literalThen(rhs: Parser<T>, s: String) = string(s).seqRight(rhs)

/**
 * Duplicate strings in xs collapse into a single key when the pairs are turned into a map.
 */
fun keywordsIn(xs: List<String>): Parser<String> {
    // Each keyword maps to itself, and the longest match wins: with "in" and "int", input "int x"
    // yields "int" with " x" left.
    return dictionaryIn(xs.map { Pair<String, String>(it, it) }.toMap())
}

/**
 * Unwraps a success into its value; a failure throws ParseFailedException whose message is the
 * failure's string form.
 */
fun <T> ParseResult<T>.valueOrFail() = when (this) {
    is ParseSuccess -> this.value
    is ParseFailure -> throw ParseFailedException(this.toString())
}

/**
 * Never fails and consumes nothing: any input is returned unchanged along with value.
 */
fun <T> passWith(value: T): Parser<T> {
    return Parser { ParseSuccess(value, it) }
}
