package com.pelnorel.android.feature.timeline.messageaction.track

/**
 * Values sent with the message action sheet's tracking events.
 */
enum class TimelineMessageActionTrack {
    ;

    /**
     * What kind of message the sheet was opened for.
     */
    enum class TimelineMessageType(val trackingValue: String) {
        BOOKMARKED_DELETED_MESSAGE("bookmarked_deleted_message"),
        MINE("mine"),
        AUTO_CREATED_MESSAGE("auto_created_message"),
        OTHERS("others"),
    }
}
