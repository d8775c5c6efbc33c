/*
 * Declares no members, so callers can only pass instances around by type.
 */
package com.pelnorel.android.domain.usecase

interface SaveReviewLastDisplayTimeUseCase {}
