/*
 * Fetches and submits first-run survey data through the survey question API provider, converting
 * submitted answers from this data source's FtuxAnswer type into the provider's Answer type on the
 * way out.
 */
package com.pelnorel.android.datasource.remote.ftux.usagesurvey

import com.pelnorel.android.datasource.remote.common.api.SurveyQuestionApiProvider
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.Answer
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyApiDataSource
import com.pelnorel.android.shard.network.apiprovider.SurveyQuestionApiProviderImpl

class UsageSurveyApiDataSourceImpl(
    surveyQuestionApiProvider: SurveyQuestionApiProviderImpl
) : UsageSurveyApiDataSource {
    private val surveyQuestionApiProvider: SurveyQuestionApiProvider = surveyQuestionApiProvider

    override suspend fun getFtuxSurveyQuestion(version: String) =
        surveyQuestionApiProvider.getFtuxSurveyQuestion(version)

    /**
     * mapTo fills a fresh ArrayList in input order, one Answer per entry, so an empty input sends
     * an empty list.
     */
    override suspend fun sendFtuxSurveyQuestion(answers: ArrayList<UsageSurveyApiDataSource.FtuxAnswer>) =
        surveyQuestionApiProvider.sendFtuxSurveyQuestion(
            answers.mapTo(arrayListOf()) { Answer(it.questionKey, it.answerKey) }
        )
}
