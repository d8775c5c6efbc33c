/*
 * The right-hand case of Either, holding a value of type B and always reporting isRight as true.
 */
package com.pelnorel.android.shard.type

data class Right<out A, out B>(val value: B): Either<A, B>() {
  override val isRight: Boolean = true
}
