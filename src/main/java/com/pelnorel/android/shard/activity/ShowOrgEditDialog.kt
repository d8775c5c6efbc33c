package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.ProfileOrganizationEditDialog

/**
 * The caller sets useProvided; a null name on either side reaches the dialog as an empty string.
 */
internal class ShowOrgEditDialog(
    private val orgName: String?,
    private val providedOrgName: String?,
    private val useProvided: Boolean
) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val df5 = ProfileOrganizationEditDialog()
        val arg5 = df5.arguments ?: Bundle()
        arg5.putString("ORG_NAME", orgName ?: "")
        arg5.putString("PROVIDED_ORG_NAME", providedOrgName ?: "")
        // Stored as given, so the dialog always receives all three keys.
        arg5.putBoolean("USE_PROVIDED", useProvided)
        df5.arguments = arg5
        df5.show(fragmentManager, tag)
    }
}
