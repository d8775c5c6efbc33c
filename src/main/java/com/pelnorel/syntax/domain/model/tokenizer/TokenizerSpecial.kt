/*
 * Parsers for whole inputs with special meaning: end of input yields no tokens, and "[deleted]"
 * followed by end of input yields the deleted token.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenFactory
import com.github.kmizu.kotbinator.eof

object TokenizerSpecial {

    /**
     * Lazy because it refers to empty and deleted declared below, which eager initialization would
     * read before they were set.
     */
    val specialParser by lazy { empty.or(deleted) }

    val empty by lazy {
        eof() map { listOf<Token>() }
    }

    val deleted by lazy {
        literalThen(eof(), "[deleted]") map { listOf(TokenFactory.deleted as Token) }
    }

}
