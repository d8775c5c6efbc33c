/*
 * Holds a serializable response whose one optional field is read from the JSON key
 * "message_limit_dat" and stays null when that key is missing.
 */
package com.pelnorel.android.repository.datasource.bookmark

import com.pelnorel.android.repository.datasource.chat.MessageLimitData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnbrowsableBookmarkResponse(
    @SerialName("message_limit_dat") val messageLimitData: MessageLimitData? = null
)
