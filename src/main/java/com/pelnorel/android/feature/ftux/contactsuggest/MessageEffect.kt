/*
 * One-shot messages the contact-suggest view model emits about invite results and a missing
 * network connection.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

sealed class MessageEffect {
    data object RequestContactSuccess : MessageEffect()
    data class RequestContactFailure(val message: String) : MessageEffect()
    data object RequestContactUnknownError : MessageEffect()
    data object NetworkError : MessageEffect()
}
