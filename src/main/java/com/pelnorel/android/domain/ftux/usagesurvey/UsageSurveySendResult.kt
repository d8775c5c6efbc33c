/*
 * Outcome of sending answers; NonTarget keeps the error message, which may be null.
 */
package com.pelnorel.android.domain.ftux.usagesurvey

sealed class UsageSurveySendResult {
    data object Success : UsageSurveySendResult()
    data class NonTarget(val message: String?) : UsageSurveySendResult()
}
