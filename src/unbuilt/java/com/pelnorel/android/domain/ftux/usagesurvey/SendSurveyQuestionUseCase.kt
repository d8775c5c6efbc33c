package com.pelnorel.android.domain.ftux.usagesurvey

/**
 * Declares no members, so callers need SendSurveyQuestionUseCaseImpl to call execute.
 */
interface SendSurveyQuestionUseCase
