/*
 * Implements PlanDataSource, holding only the given SharedPreferences as an internal preferences
 * field.
 */
package com.pelnorel.android.datasource.local.plan

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.plan.PlanDataSource

class PlanDataSourceImpl(sharedPreference: SharedPreferences) : PlanDataSource {
    internal val preferences = sharedPreference
}
