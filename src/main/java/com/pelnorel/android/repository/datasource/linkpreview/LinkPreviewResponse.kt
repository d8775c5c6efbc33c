/*
 * Models a link-preview reply decoded with kotlinx.serialization; image alone has a default, so it
 * is null when omitted.
 */
package com.pelnorel.android.repository.datasource.linkpreview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkPreviewResponse(
    val type: Type,
    val title: String,
    val url: String?,
    val image: Image? = null,
    val favicon: Favicon?
) {
    /**
     * Each constant is matched by the lowercase string in its SerialName, not by its own name.
     */
    @Serializable
    enum class Type {
        @SerialName("success") SUCCESS,
        @SerialName("no_data") NO_DATA,
        @SerialName("no_title") NO_TITLE,
        @SerialName("in_progress") IN_PROGRESS
    }

    @Serializable
    data class Image(val url: String?)

    @Serializable
    data class Favicon(val url: String?)
}
