/*
 * Implements UsageSurveyMockDataSource with an empty class body and no state.
 */
package com.pelnorel.android.datasource.local.ftux.mock.usagesurvey

import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyMockDataSource

class UsageSurveyMockDataSourceImpl() : UsageSurveyMockDataSource
