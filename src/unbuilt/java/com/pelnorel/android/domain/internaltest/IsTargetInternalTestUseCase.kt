package com.pelnorel.android.domain.internaltest

/**
 * Declares no members; isTarget is reachable only through the implementation.
 */
interface IsTargetInternalTestUseCase
