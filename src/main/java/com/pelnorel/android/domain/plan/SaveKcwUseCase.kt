/*
 * Declares the SaveKcwUseCase contract, which has no members for implementations to provide.
 */
package com.pelnorel.android.domain.plan

interface SaveKcwUseCase {
}
