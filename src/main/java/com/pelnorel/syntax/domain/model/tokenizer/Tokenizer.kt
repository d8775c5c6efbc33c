/*
 * Turns a string into Tokens with kotbinator parser combinators. tokensUntil builds the parser for
 * one nesting depth from the inline, block and common token parsers plus plain-text fallbacks, and
 * stores it in parserCache. It throws once the depth passes TOKEN_DEPTH_LIMIT. mergedParser tries
 * TokenizerSpecial first, then the depth-0 token list, which must reach the end of input. parse
 * turns the depth overflow into a single TokenDepthLimitOver token.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.exception.TokenDepthLimitOverException
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenDepthLimitOver
import com.pelnorel.syntax.domain.model.token.TokenFactory
import com.pelnorel.syntax.domain.model.token.Tokens
import com.github.kmizu.kotbinator.ParseResult
import com.github.kmizu.kotbinator.Parser
import com.github.kmizu.kotbinator.eof
import com.github.kmizu.kotbinator.anyChar

object Tokenizer {
    // Deepest nesting of block tokens that is still parsed
    private const val TOKEN_DEPTH_LIMIT = 10

    /**
     * Keyed by depth and the delimiter's string only, so each key's parser is built once and
     * reused by every later parse.
     */
    internal val parserCache = mutableMapOf<Pair<Int, String>, Parser<List<Token>>>()

    // Parser for a token list at the given nesting depth, cached per depth and delimiter
    internal fun tokensUntil(
        nestDepth: Int,
        delimiter: Pair<String, Parser<String>>? = null
    ): Parser<List<Token>> {
        // With a limit of 10, depth 10 still gets a parser and depth 11 throws. The throw comes
        // before the cache lookup.
        if (nestDepth > TOKEN_DEPTH_LIMIT) throw TokenDepthLimitOverException()
        return parserCache.getOrPut(nestDepth to (delimiter?.first ?: "")) {
            val tokenPrefixes = TokenizerInline.prefixes +
                TokenizerBlock.blockPrefixes +
                TokenizerCommon.prefixes
            // Only the first character of each prefix is kept, so the fast text run stops at any
            // character that could begin a token, even when the full prefix does not follow.
            val tokenFirstChars = tokenPrefixes.map(String::first).toSet()

            val textNotToken = charWhile { c -> c !in tokenFirstChars }
                .map { s -> listOf(TokenFactory.text(s)) }

            // The choice is ordered: inline tokens first, then block tokens for this depth, then
            // common tokens that know the delimiter.
            val tokenParser = (
                TokenizerInline.inlineTokens.or(
                    TokenizerBlock.parserFor(
                        nestDepth = nestDepth
                    )
                ).or(TokenizerCommon.tokenizerFor(delimiter))
                )

            val textCharacters =
                charsWhileIn(
                    ('a'..'z') + ('A'..'Z') + ('0'..'7') + listOf(
                        '9', '!', '"', '#', '$', '%', '&', '\'', '*', '+', ',', '-', '.', '/',
                        '<', '=', '>', '?', '@', '^', '_', '`', '{', '}', '~'
                    )
                )

            // Input that starts like a prefix but matches no token still moves forward, as a
            // letter run or a single arbitrary character of text.
            val textToken = textCharacters
                .or(anyChar())
                .map { s -> listOf(TokenFactory.text(s)) }

            // The list repeats this element at least once. With a delimiter, an element is tried
            // only where the delimiter does not match, so the list stops before the delimiter and
            // does not consume it.
            val nonTextToken = textNotToken.or(tokenParser).or(textToken)

            (if (delimiter != null) rep(delimiter.second.not().seqRight(nonTextToken), 1) else rep(nonTextToken, 1))
                .map(MergeTextAndInsertLLBLambda)
        }
    }

    /**
     * Built lazily on the first parse.
     */
    private val mergedParser: Parser<Tokens> by lazy {
        tokensUntil(0)
            .seqLeft(eof())
            .let { nonText ->
                TokenizerSpecial.specialParser.or(nonText)
                    .map { Tokens(tokens = it) }
            }
    }

    fun parse(s: String): ParseResult<Tokens> = try {
        mergedParser.parse(s)
    } catch (e: TokenDepthLimitOverException) {
        // On overflow, the whole input becomes one token holding the original string and the
        // limit. The result is reported as a success with no remaining input.
        ParseResult.ParseSuccess(
            Tokens(
                tokens = listOf(
                    Token(
                        Token.Value.TokenDepthLimitOver(
                            TokenDepthLimitOver(s, e.nestDepthLimit)
                        )
                    )
                )
            ),
            ""
        )
    }
}
