package com.pelnorel.android.shard.network.apiprovider

import com.pelnorel.android.datasource.remote.common.api.SurveyQuestionApiProvider
import com.pelnorel.android.shard.domainservice.ApiService

class SurveyQuestionApiProviderImpl(private val apiService: ApiService) : SurveyQuestionApiProvider {

    override suspend fun getFtuxSurveyQuestion(key: String) = apiService.getFtuxSurveyQuestion(key)

    /**
     * Forwards to sendFtuxSurveyAnswers, whose inferred return type becomes this override's type.
     */
    override suspend fun sendFtuxSurveyQuestion(answers: ArrayList<AnswerEntity>) = apiService.sendFtuxSurveyAnswers(answers)
}
