/*
 * Defines the failure raised for an invite-contact call: the caller picks one Type, and the
 * exception's message is that type's fixed text, with no cause or custom text carried.
 */
package com.pelnorel.android.domain.contact.invite

/**
 * The message comes from the type, not from the constructor.
 */
class InviteContactApiException(private val type: Type) : IllegalStateException() {
    companion object {}

    /**
     * Each message is returned as this exception's message.
     */
    enum class Type(val message: String) {
        STATUS_FALSE("Invite contact is failure"),
        SENT_INVITATIONS("Sent invitation is empty"),
        SENT_CONTACT_REQUESTS("Sent collect request is empty"),
        UNREACHABLE_EMAIL_ADDRESSES("Unreachable Email Addresses is empty"),
        ALREADY_REQUESTED("Already requested is empty"),
        ALREADY_CONNECTED("Already requested is empty"),
        REQUEST_ALREADY_RECEIVED("Request already received is empty"),
        ESTABLISHED("Established is empty"),
        NOT_ALLOWED_CONNECTING("Not allowed connecting is empty"),
        CONTACT_REQUEST_LIMIT_EXCEEDED("Contact request limit exceeded is empty")
    }

    /**
     * Overriding message with a getter replaces the message the no-argument super constructor
     * leaves null.
     */
    override val message: String
        get() = type.message
}
