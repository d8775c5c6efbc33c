package com.pelnorel.syntax.domain.exception

/**
 * Exception about fail to parse.
 */
class ParseFailedException(errorMessage: String = "") : RuntimeException(errorMessage)
