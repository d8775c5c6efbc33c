package com.pelnorel.android.shard.ext

inline fun <T> Result<T>.requireValue(): T {
  val value = getOrNull()
  // Throws IllegalStateException on a failed Result, and also on a success whose value is null.
  checkNotNull(value) { "value is null. should check [isSuccess] returns true before calling [get]." }
  return value
}
