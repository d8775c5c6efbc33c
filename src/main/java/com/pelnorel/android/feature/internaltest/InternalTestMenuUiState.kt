/*
 * Immutable screen state: the internal test switch value and the list of menu contents.
 */
package com.pelnorel.android.feature.internaltest

data class InternalTestMenuUiState(
  val enabledInternalTest: Boolean,
  val internalTestContents: List<InternalTestContent<*>>,
)
