/*
 * Shows a short snackbar anchored to the profile edit screen's recycler view, with text from the
 * organizations-administrator string resource.
 */
package com.pelnorel.android.shard.activity

import com.google.android.material.snackbar.Snackbar
import com.pelnorel.android.shard.ext.showSnack
import jp.ecstudio.chatworkandroid.R

internal suspend fun ProfileEditActivity.showOrganizationsAdministratorNotice() {
    showSnack(binding.recyclerView, R.string.set_by_organizations_administrator, Snackbar.LENGTH_SHORT)
}
