package com.pelnorel.android.feature.ftux.contactsuggest

/**
 * How the contact suggestion step ends: done, not offered to this user, or failed to load.
 */
enum class FinishEffect {
    SUCCESS,
    NON_TARGET,
    FAILURE,
}
