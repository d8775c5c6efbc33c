/*
 * Models each action the timeline input area can report as one sealed type, so a when over it can
 * cover every case without an else branch. Most cases are data objects with no payload, so each is
 * a single shared instance.
 */
package com.pelnorel.android.feature.timeline.input

sealed class TimelineInputUiAction {
    data object OnClickLive : TimelineInputUiAction()
    data object OnClickVoice : TimelineInputUiAction()
    data object OnClickMention : TimelineInputUiAction()
    data object OnClickUpload : TimelineInputUiAction()
    data object OnClickTask : TimelineInputUiAction()
    data object OnClickEmoji : TimelineInputUiAction()
    data object OnClickLocation : TimelineInputUiAction()

    /**
     * Carries the chosen emoticon as text; as a data class, two instances holding equal strings
     * compare equal.
     */
    data class OnClickKeyboardEmoji(val emoticon: String) : TimelineInputUiAction()

    data object OnClickMentionSelectUser : TimelineInputUiAction()
    data object OnClickToAll : TimelineInputUiAction()

    data object OnClickTakeAPhoto : TimelineInputUiAction()
    data object OnClickSelectPhotos : TimelineInputUiAction()
    data object OnClickSelectVideos : TimelineInputUiAction()
    data object OnClickTakeAVideo : TimelineInputUiAction()

    data class OnClickSendMessage(val message: String) : TimelineInputUiAction()
}
