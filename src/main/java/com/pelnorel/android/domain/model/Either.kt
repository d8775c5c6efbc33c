/*
 * Sealed two-branch base, covariant in both non-null types A and B.
 */
package com.pelnorel.android.domain.model

sealed class Either<out A : Any, out B : Any>
