package com.pelnorel.android.shard.ui.sharesheet

import android.content.Context
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.model.Me
import jp.ecstudio.chatworkandroid.R

/**
 * Builds the text from the current user each time it is called, so it reflects any change to that
 * user.
 */
class ProfileLinkShareSheetMessageBuilderImpl(private val context: Context, private val me: Me) :
    ProfileLinkShareSheetMessageBuilder {
    override suspend fun buildShareMessage(): String {
        // The organization is put before the name when it is not blank
        val name: String = if (Me.myUser().organization.isNotBlank()) {
            Me.myUser().organization + " " + Me.myUser().name
        } else {
            Me.myUser().name
        }
        // The base URL depends on the account type, and pelnorelId is appended with no separator
        // after it.
        val url: String = if (me.getIsKcwPlan()) Constants.kcwUrl else Constants.pelnorelUrl
        return context.getString(R.string.contact_invite_share_pelnorel_id, name) + "\n" + url + Me.myUser().pelnorelId
    }
}
