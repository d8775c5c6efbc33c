/*
 * The left branch of Either holds one value, and B stays unused.
 */
package com.pelnorel.android.domain.model

data class Left<out A : Any, out B : Any>(val value: A) : Either<A, B>()
