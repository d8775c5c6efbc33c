/*
 * Declares one read-only Boolean, which the implementation recomputes on every read.
 */
package com.pelnorel.android.domain.internaltest

interface IsTargetInternalTestUseCase {
    val isTarget: Boolean
}
