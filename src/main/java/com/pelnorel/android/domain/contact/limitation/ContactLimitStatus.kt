package com.pelnorel.android.domain.contact.limitation

/**
 * Whether the account has reached its contact limit.
 */
enum class ContactLimitStatus {
    LIMITED,
    UNLIMITED,
}
