/*
 * Immutable holders for two to nine values of independent types. As data classes they get equality
 * by content, hashCode, toString, copy and componentN functions, so they can be destructured, as
 * in val (a, b) = t. Every type parameter is declared out, so a Tuple2<Int, String> can be used
 * where a Tuple2<Any, Any> is expected.
 */
package com.pelnorel.syntax.common

/**
 * Compared field by field, so Tuple2(1, "a") equals any other Tuple2(1, "a").
 */
data class Tuple2<out A, out B>(val first: A, val second: B)

data class Tuple3<out A, out B, out C>(val first: A, val second: B, val third: C)

data class Tuple4<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

data class Tuple5<out A, out B, out C, out D, out E>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E
)

data class Tuple6<out A, out B, out C, out D, out E, out F>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F
)

data class Tuple7<out A, out B, out C, out D, out E, out F, out G>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G
)

data class Tuple8<out A, out B, out C, out D, out E, out F, out G, out H>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G,
    val eighth: H
)

data class Tuple9<out A, out B, out C, out D, out E, out F, out G, out H, out I>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E, val sixth: F, val seventh: G,
    val eighth: H, val ninth: I
)
