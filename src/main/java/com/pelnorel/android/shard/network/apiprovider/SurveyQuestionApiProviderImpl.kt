/*
 * Implements SurveyQuestionApiProvider by forwarding survey lookups by key and answer submissions
 * to the injected ApiService, keeping no state and adding no logic between calls.
 */
package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.SurveyQuestionApiProvider
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.Answer
import com.pelnorel.android.shard.domainservice.ApiService

class SurveyQuestionApiProviderImpl(private val apiService: ApiService) : SurveyQuestionApiProvider {

    /**
     * The key string is passed through as given.
     */
    override suspend fun getFtuxSurveyQuestion(key: String) = apiService.getFtuxSurveyQuestion(key)

    /**
     * Forwards to sendFtuxSurveyQuestion, whose inferred return type becomes this override's type.
     */
    override suspend fun sendFtuxSurveyQuestion(answers: ArrayList<Answer>) = apiService.sendFtuxSurveyQuestion(answers)
}
