/*
 * Closed set of exactly two outcomes, Success and Failure, carrying no data.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

sealed class FinishEffect {
    data object Success : FinishEffect()
    data object Failure : FinishEffect()
}
