/*
 * A function object that shows a ProfileOrganizationEditDialog. Its arguments carry the
 * organization name, the provided name and the use-provided flag.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.ProfileOrganizationEditDialog

internal class ShowOrgEditDialog(
    private val orgName: String?,
    private val providedOrgName: String?,
    private val useProvided: Boolean
) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val dialog = ProfileOrganizationEditDialog()
        val args = dialog.arguments ?: Bundle()
        // Null names are stored as empty strings, so the dialog always finds a string under both
        // name keys.
        args.putString("ORG_NAME", orgName ?: "")
        args.putString("PROVIDED_ORG_NAME", providedOrgName ?: "")
        args.putBoolean("USE_PROVIDED", useProvided)
        dialog.arguments = args
        dialog.show(fragmentManager, tag)
    }
}
