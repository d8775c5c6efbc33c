package com.pelnorel.android.feature.contact.tracker

@Suppress("ClassName", "EnumEntryName")
class ContactRequestEventTrack {

    /**
     * The screen a contact request event comes from; it is sent as its value.
     */
    enum class EventScreen(val value: String) {
        PROFILE("profile"),

        CONTACT_REQUEST_LIST("contact_request_list"),

        CONTACT_REQUESTING_LIST("contact_requesting_list"),

        CONTACT_ADD_SEARCH("contact_add_search");

        override fun toString(): String = value
    }
}
