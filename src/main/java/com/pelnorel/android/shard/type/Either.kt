/*
 * A two-sided sealed result type whose subclasses report through isRight which side they hold.
 */
package com.pelnorel.android.shard.type

sealed class Either<out A, out B> {

  abstract val isRight: Boolean
}
