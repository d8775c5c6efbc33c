/*
 * Opens the edit dialog that fits a tapped profile row. Position 1 edits the Pelnorel ID and
 * position 2 the organization. Every other position opens a generic text dialog with a label and
 * the current value. Each dialog is built as a function object from the view model's saved profile
 * and handed to FragmentUtils.showIfAbsent under a fixed tag.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.util.FragmentUtils
import jp.ecstudio.chatworkandroid.R

internal suspend fun ProfileEditActivity.showProfile(position: Int) {
    // Nothing to edit until the profile is loaded
    viewModel.savedProfile ?: return
    when (position) {
        // Pelnorel ID
        1 ->
            viewModel.savedProfile?.let {
                val id = it.pelnorelId
                FragmentUtils.showIfAbsent(
                    supportFragmentManager,
                    "ProfilePelnorelIdEditDialog",
                    ShowIdEditDialog(id)
                )
            }
        // Organization
        2 -> {
            // `it` is nullable here, so each field falls back to null and the flag to false;
            // ShowOrgEditDialog turns the null names into empty strings.
            viewModel.savedProfile.let {
                val orgName = it?.organizationName
                val provideOrgName = it?.commonOrganizationName
                // For example, an organization type of COMMON gives true, and any other type or a
                // null profile gives false.
                val isUseProvide = it?.organizationType == Profile.OrganizationType.COMMON
                FragmentUtils.showIfAbsent(
                    supportFragmentManager,
                    "ProfileOrganizationEditDialog",
                    ShowOrgEditDialog(orgName, provideOrgName, isUseProvide)
                )
            }
        }
        else -> {
            // A position with no branch here, such as 15 or -1, keeps an empty label and still
            // opens the generic dialog.
            var label = ""
            when (position) {
                0 -> label = viewModel.resourceProvider.getString(R.string.name)
                3 -> label = viewModel.resourceProvider.getString(R.string.profile_setting_departmenttip)
                4 -> label = viewModel.resourceProvider.getString(R.string.profile_setting_titletip)
                5 -> label = viewModel.resourceProvider.getString(R.string.profile_setting_addresstip)
                6 -> label = viewModel.resourceProvider.getString(R.string.url)
                7 -> label = viewModel.resourceProvider.getString(R.string.mailaddress)
                8 -> label = viewModel.resourceProvider.getString(R.string.tel_company)
                9 -> label = viewModel.resourceProvider.getString(R.string.tel_extension)
                10 -> label = viewModel.resourceProvider.getString(R.string.tel_mobile)
                11 -> label = viewModel.resourceProvider.getString(R.string.facebook)
                12 -> label = viewModel.resourceProvider.getString(R.string.x)
                13 -> label = viewModel.resourceProvider.getString(R.string.skype)
                14 -> label = viewModel.resourceProvider.getString(R.string.introduction)
            }

            // The text uses the same position numbers as the label, so the two tables must stay in
            // step; for example, position 12 pairs R.string.x with the twitter field. A null field
            // or an unlisted position yields "".
            var text = ""
            viewModel.savedProfile?.let {
                text = when (position) {
                    0 -> it.name
                    3 -> it.department
                    4 -> it.title
                    5 -> it.address
                    6 -> it.url
                    7 -> it.email
                    8 -> it.telOrganization
                    9 -> it.telExtension
                    10 -> it.telMobile
                    11 -> it.facebook
                    12 -> it.twitter
                    13 -> it.skype
                    14 -> it.introduction
                    else -> ""
                } ?: ""
            }

            // Every generic row uses this one tag, whatever its position.
            FragmentUtils.showIfAbsent(
                supportFragmentManager,
                "ProfileOtherEditDialog",
                ShowOtherEditDialog(position, label, text)
            )
        }
    }
}
