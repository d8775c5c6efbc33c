/*
 * Three review states in total; Applicable groups Available and NotAvailable, so one is-check
 * matches both.
 */
package com.pelnorel.android.domain.review

sealed class PlayStoreReviewDisplayState {

    data object NotApplicable : PlayStoreReviewDisplayState()

    sealed class Applicable : PlayStoreReviewDisplayState() {

        data object Available : Applicable()

        data object NotAvailable : Applicable()
    }
}
