package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenFactory
import com.github.kmizu.kotbinator.a

object TokenizerSpecial {

    /**
     * Lazy, because empty and deleted are declared below and would still be null during object
     * initialisation.
     */
    val specialParser by lazy { empty.a(deleted) }

    val empty by lazy {
        a() b { listOf<Token>() }
    }

    val deleted by lazy {
        // The literal "[deleted]" yields the single deleted token.
        literalThen(a(), "[deleted]") b { listOf(TokenFactory.deleted as Token) }
    }

}
