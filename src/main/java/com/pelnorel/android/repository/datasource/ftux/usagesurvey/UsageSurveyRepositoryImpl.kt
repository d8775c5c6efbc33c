/*
 * Fetches usage-survey questions and submits answers, picking a path on each call from
 * WildWestDataSource.shouldShowUsageSurvey(). When that flag is true, questions come from a
 * built-in list of four and submissions are checked locally with no API call. Otherwise both
 * operations delegate to UsageSurveyApiDataSource. Either way the data is converted before
 * returning, so callers get the same Result shapes. Because the flag is read again on every call,
 * a fetch and a later send can take different paths if it changes between them.
 */
package com.pelnorel.android.repository.datasource.ftux.usagesurvey

import com.pelnorel.android.domain.ftux.usagesurvey.AnswerRequest
import com.pelnorel.android.domain.ftux.usagesurvey.UsageSurveyRepository
import com.pelnorel.android.domain.ftux.usagesurvey.UsageSurveyTarget
import com.pelnorel.android.repository.datasource.wildwest.WildWestDataSource
import app.error.AppUtils

/**
 * The flag source decides which branch each method takes, and the API data source serves the other
 * branch.
 */
internal class UsageSurveyRepositoryImpl(
    private val apiDataSource: UsageSurveyApiDataSource,
    @Suppress("UnusedPrivateMember") private val mockDataSource: UsageSurveyMockDataSource,
    private val wildWestDataSource: WildWestDataSource,
) : UsageSurveyRepository {

    /**
     * The label is used only on the API branch and has no effect when the built-in questions are
     * returned.
     */
    override suspend fun getFtuxSurveyQuestion(label: String): Result<UsageSurveyTarget.UsageSurveyFound> {
        if (wildWestDataSource.shouldShowUsageSurvey()) {
            // Question keys run key_1 to key_4, while each question's option keys restart at key_1
            // and orderNo counts up from 1. An answer is therefore identified by the pair of
            // question key and option key, not by the option key alone. Only the last two
            // questions carry a note; the first two have empty notes.
            return UsageSurveyQuestionResponse(
                listOf(
                    UsageSurveyQuestionResponse.SurveyQuestionResponse(
                        _id = 1,
                        key = "key_1",
                        question = "あなたはどのような組織の方ですか？",
                        note = "",
                        answerOptions = listOf(
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_1",
                                answer = "個人事業主",
                                orderNo = 1,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_2",
                                answer = "PTA・学生サークルなど",
                                orderNo = 2,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_3",
                                answer = "その他・未定・わからない",
                                orderNo = 3,
                            ),
                        ),
                    ),
                    UsageSurveyQuestionResponse.SurveyQuestionResponse(
                        _id = 2,
                        key = "key_2",
                        question = "Chatworkをどの程度の期間利用する予定ですか？",
                        note = "",
                        answerOptions = listOf(
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_1",
                                answer = "1週間くらい（お試し利用）",
                                orderNo = 1,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_2",
                                answer = "2\u301c3ヶ月くらい（ある程度の期間限定）",
                                orderNo = 2,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_3",
                                answer = "やめる理由がなければ継続的に",
                                orderNo = 3,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_4",
                                answer = "その他・未定・わからない",
                                orderNo = 4,
                            ),
                        ),
                    ),
                    UsageSurveyQuestionResponse.SurveyQuestionResponse(
                        _id = 3,
                        key = "key_3",
                        question = "何社とコミュニケーションを取りますか？",
                        note = "※個人事業主は1社とカウントします",
                        answerOptions = listOf(
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_1",
                                answer = "0社（組織内のみ）",
                                orderNo = 1,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_2",
                                answer = "1社",
                                orderNo = 2,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_3",
                                answer = "2社以上",
                                orderNo = 3,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_4",
                                answer = "その他・未定・わからない",
                                orderNo = 4,
                            ),
                        ),
                    ),
                    UsageSurveyQuestionResponse.SurveyQuestionResponse(
                        _id = 4,
                        key = "key_4",
                        question = "Chatworkアカウント作成のきっかけを教えてください",
                        note = "※個人事業主は1社とカウントします",
                        answerOptions = listOf(
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_1",
                                answer = "一緒に仕事をしている他社からの依頼",
                                orderNo = 1,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_2",
                                answer = "サービス利用先に勧められたから",
                                orderNo = 2,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_3",
                                answer = "自分の意思で登録した",
                                orderNo = 3,
                            ),
                            UsageSurveyQuestionResponse.SurveyQuestionResponse.AnswerOptionResponse(
                                key = "key_4",
                                answer = "その他",
                                orderNo = 4,
                            ),
                        ),
                    ),
                ),
            ).toUsageSurvey().let {
                // The built-in list has no failure case, so it is always wrapped as success.
                Result.success(it)
            }
        } else {
            // Result.map converts only a success value, so an API failure reaches the caller
            // unchanged.
            return apiDataSource.getFtuxSurveyQuestion(label).map {
                it.toUsageSurvey()
            }
        }
    }

    /**
     * Answers are mapped to FtuxAnswer before the flag check, so both branches work on the same
     * question/answer key pairs.
     */
    override suspend fun sendFtuxSurveyQuestion(answerRequest: AnswerRequest): Result<Unit> {
        val ftuxAnswers = answerRequest.answers.map {
            UsageSurveyApiDataSource.FtuxAnswer(
                questionKey = it.questionKey,
                answerKey = it.answerKey,
            )
        }
        // This reads the same flag as getFtuxSurveyQuestion, again, at the moment of sending.
        if (wildWestDataSource.shouldShowUsageSurvey()) {
            // The local rule is that a submission containing any answer for question key_2
            // succeeds only if it has exactly four answers. For example, answers for key_1 through
            // key_4 give size 4 and success, while answers for only key_1 and key_2 give size 2
            // and the failure below.
            if (ftuxAnswers.isNotEmpty() && ftuxAnswers.any { it.questionKey == "key_2" }) {
                if (ftuxAnswers.size == 4) {
                    return Result.success(Unit)
                } else {
                    // Any caller that matches on this error message depends on this exact string.
                    return AppUtils.failureFromMessage("ALREADY_ANSWERED")
                }
            } else {
                // An empty answer list, or one with no key_2 answer, is accepted whatever its
                // size.
                return Result.success(Unit)
            }
        } else {
            // ArrayList(...) copies the mapped answers into a new list, which is sent to the API,
            // and the API's Result is returned as it is.
            return apiDataSource.sendFtuxSurveyQuestion(ArrayList(ftuxAnswers))
        }
    }
}
