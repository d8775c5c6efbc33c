/*
 * The Right side of Either carries a B value, and both type parameters are covariant.
 */
package com.pelnorel.android.domain.model

data class Right<out A : Any, out B : Any>(val value: B) : Either<A, B>()
