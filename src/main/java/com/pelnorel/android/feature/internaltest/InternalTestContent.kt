package com.pelnorel.android.feature.internaltest

/**
 * A feature under internal test: its flag key, the app version it came with, and its value.
 */
data class InternalTestContent<T>(
  val key: String,
  val version: String,
  val value: T,
)
