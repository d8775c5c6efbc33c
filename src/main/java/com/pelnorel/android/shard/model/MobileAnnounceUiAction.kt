/*
 * User actions the announce screen sends: creation, resume and review-button clicks.
 */
package com.pelnorel.android.shard.model

sealed interface MobileAnnounceUiAction {
    data object OnCreate : MobileAnnounceUiAction
    data object OnResume : MobileAnnounceUiAction
    data object OnClickReviewButton : MobileAnnounceUiAction
}
