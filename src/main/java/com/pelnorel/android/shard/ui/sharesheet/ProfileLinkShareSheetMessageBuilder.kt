/*
 * Declares one suspending call that returns a share message as a String.
 */
package com.pelnorel.android.shard.ui.sharesheet

interface ProfileLinkShareSheetMessageBuilder {
    suspend fun buildShareMessage(): String
}
