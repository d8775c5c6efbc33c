package com.pelnorel.android.domain.model

/**
 * Only the B side holds a value; A is used only as a type.
 */
data class Right<out A, out B>(val value: B) : Either<A, B>()
