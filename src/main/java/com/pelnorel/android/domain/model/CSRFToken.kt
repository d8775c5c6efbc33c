/*
 * A serializable Token subtype carrying one string value, which has a default.
 */
package com.pelnorel.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CSRFToken(val value: String = "") : Token() {

}
