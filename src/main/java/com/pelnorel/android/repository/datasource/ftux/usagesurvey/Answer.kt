/*
 * Pairs a survey question key with the key of the chosen answer.
 */
package com.pelnorel.android.repository.datasource.ftux.usagesurvey

data class Answer(val questionKey: String, val answerKey: String)
