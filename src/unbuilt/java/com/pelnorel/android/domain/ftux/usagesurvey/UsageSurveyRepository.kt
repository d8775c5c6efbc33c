package com.pelnorel.android.domain.ftux.usagesurvey

/**
 * Declares no members; both use cases cast it to the concrete repository type.
 */
interface UsageSurveyRepository
