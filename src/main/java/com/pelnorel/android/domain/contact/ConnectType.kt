package com.pelnorel.android.domain.contact

/**
 * How the signed-in user stands to another user.
 */
enum class ConnectType {
    ME,
    REQUESTED_CONTACT,
    REQUESTING_CONTACT,
    KNOWN_CONTACT,
    UNKNOWN_CONTACT,
}
