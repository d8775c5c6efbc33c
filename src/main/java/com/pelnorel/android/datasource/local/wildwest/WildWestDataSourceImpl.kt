/*
 * Reads three boolean SharedPreferences flags that decide whether the usage survey, onboarding and
 * simple invitation are shown. Each read returns false for a key that has never been written, and
 * nothing here writes them.
 */
package com.pelnorel.android.datasource.local.wildwest

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.wildwest.WildWestDataSource

class WildWestDataSourceImpl(
    sharedPrefs: SharedPreferences,
) : WildWestDataSource {

    internal val wildWestPreferences = sharedPrefs

    override fun shouldShowUsageSurvey(): Boolean {
        return wildWestPreferences.getBoolean(NEED_SHOW_USAGE_SURVEY, false)
    }

    override fun shouldShowOnboarding(): Boolean {
        return wildWestPreferences.getBoolean(NEED_SHOW_ONBOARDING, false)
    }

    /**
     * Not declared by WildWestDataSource, so callers need the WildWestDataSourceImpl type to reach
     * it.
     */
    fun shouldShowSimpleInvitation(): Boolean {
        return wildWestPreferences.getBoolean(NEED_SHOW_SIMPLE_INVITATION, false)
    }

    companion object {
        private const val NEED_SHOW_USAGE_SURVEY = "wild_west_need_show_usage_survey"
        private const val NEED_SHOW_ONBOARDING = "wild_west_need_show_onboarding"
        private const val NEED_SHOW_SIMPLE_INVITATION = "wild_west_need_show_simple_invitation"
    }

}
