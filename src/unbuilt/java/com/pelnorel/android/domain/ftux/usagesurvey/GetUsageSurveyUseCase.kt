package com.pelnorel.android.domain.ftux.usagesurvey

/**
 * Declares no members, so callers need GetUsageSurveyUseCaseImpl to call execute.
 */
interface GetUsageSurveyUseCase
