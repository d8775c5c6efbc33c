package com.pelnorel.android.feature.ftux.simpleinvitation.tracker

@Suppress("ClassName", "EnumEntryName")
class FtuxSimpleInvitationTrack {

    /**
     * Why an invitation was not sent; the value is what the tracking event carries.
     */
    enum class FailureReason(val value: String) {
        VALIDATION_ERROR("validation_error"),
        OFFLINE("offline"),
        NETWORK_ERROR("network_error"),
        FAILURE_ACCOUNT("failure_account");

        override fun toString(): String = value
    }
}
