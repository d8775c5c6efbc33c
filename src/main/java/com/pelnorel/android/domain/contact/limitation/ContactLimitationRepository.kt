/*
 * Has no members; its implementation exposes the stored limitation data source.
 */
package com.pelnorel.android.domain.contact.limitation

interface ContactLimitationRepository {
}
