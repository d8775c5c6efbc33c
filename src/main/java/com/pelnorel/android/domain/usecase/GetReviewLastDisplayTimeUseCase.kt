/*
 * Empty interface with no members for the review display-time use case.
 */
package com.pelnorel.android.domain.usecase

interface GetReviewLastDisplayTimeUseCase
