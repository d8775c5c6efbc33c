/*
 * Parsers for runs of digits: the digit text is converted to Long or Int, runs whose conversion
 * yields null are filtered out, and some also require a positive value.
 */
package com.pelnorel.syntax.domain.model.tokenizer

@Suppress("MemberVisibilityCanBePrivate")
object TokenizerNumber {

    val positiveLong = (charWhile { ('0'..'9').contains(it) } map { it.toLongOrNull() } filter { it != null } map { it!! })
    val nonZeroPositiveLong = positiveLong filter { it > 0 }

    val nonZeroPositiveInt = (charWhile { ('0'..'9').contains(it) } map { it.toIntOrNull() } filter { it != null } map { it!! } filter { it > 0 })

}
