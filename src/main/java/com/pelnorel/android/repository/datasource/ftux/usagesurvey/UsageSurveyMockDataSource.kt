/*
 * Declares an empty interface for the usage survey, with no members.
 */
package com.pelnorel.android.repository.datasource.ftux.usagesurvey

interface UsageSurveyMockDataSource
