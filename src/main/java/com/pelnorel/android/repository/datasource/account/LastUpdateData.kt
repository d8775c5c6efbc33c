/*
 * A kotlinx-serializable value holding two nullable message strings and a required Long creation
 * timestamp.
 */
package com.pelnorel.android.repository.datasource.account

import kotlinx.serialization.Serializable

@Serializable
data class LastUpdateData(
    val oldestBrowsableMessageId: String?,
    val oldestBrowsableMessageCreateTimeStamp: String?,
    val createTimeStamp: Long,
)
