/*
 * An empty marker interface with no members for callers to invoke.
 */
package com.pelnorel.android.domain.internaltest

interface EnableInternalTestUseCase
