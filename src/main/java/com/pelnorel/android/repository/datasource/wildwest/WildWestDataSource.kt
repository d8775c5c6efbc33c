/*
 * Answers two yes-or-no questions: show onboarding, and show the usage survey.
 */
package com.pelnorel.android.repository.datasource.wildwest

interface WildWestDataSource {
    fun shouldShowOnboarding(): Boolean
    fun shouldShowUsageSurvey(): Boolean
}
