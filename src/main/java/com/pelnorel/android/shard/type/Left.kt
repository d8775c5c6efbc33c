package com.pelnorel.android.shard.type

data class Left<out A, out B>(val value: A): Either<A, B>() {
  /**
   * Always false for Left, which holds the A value.
   */
  override val isRight: Boolean = false
}
