/*
 * Applies a visibility-scope change from the profile edit list to the view model's saved profile
 * and then marks the screen as edited. The event's adapter position picks the profile field that
 * is set. Position 0 is mapped to the search flag rather than to a scope field.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.adapter.ProfileEditAdapter

internal suspend fun ProfileEditActivity.handleProfileScopeEvent(
    event: ProfileEditAdapter.ProfileScopeEvent
) {
    // Without a saved profile the event is dropped and the edited flag stays unchanged.
    val p = viewModel.savedProfile ?: return
    // Position 0 sets allowSearch to true only for PUBLIC, so any other scope turns it off.
    // Position 1 and positions above 14 reach else and change no field.
    when (event.position) {
        // Position 0 only stores whether the profile may be found by search
        0 -> p.allowSearch = event.scope == Profile.Scope.PUBLIC
        2 -> p.organizationNameScope = event.scope
        3 -> p.departmentScope = event.scope
        4 -> p.titleScope = event.scope
        5 -> p.addressScope = event.scope
        6 -> p.urlScope = event.scope
        7 -> p.emailScope = event.scope
        8 -> p.telOrganizationScope = event.scope
        9 -> p.telExtensionScope = event.scope
        10 -> p.telMobileScope = event.scope
        11 -> p.facebookScope = event.scope
        12 -> p.twitterScope = event.scope
        13 -> p.skypeScope = event.scope
        14 -> p.introductionScope = event.scope
        else -> Unit
    }
    // This is set even when the position matched no field, as long as a saved profile exists.
    viewModel.editedLiveData.value = true
}
