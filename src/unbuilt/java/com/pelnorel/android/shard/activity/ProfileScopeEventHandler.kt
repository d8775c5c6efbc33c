package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.adapter.ProfileEditAdapter

internal suspend fun ProfileEditActivity.handleProfileScopeEvent(
    event: ProfileEditAdapter.ProfileScopeEvent
) {
    // Without a saved profile the event is dropped and the screen is not marked edited.
    val p = viewModel.savedProfile ?: return
    // Position 1 and positions above 14 change no field but still reach the line after this block.
    when (event.position) {
        // Position 0 only stores whether the scope is public
        0 -> p.isPublic = event.scope == Profile.Scope.PUBLIC
        2 -> p.scopeAtPosition2 = event.scope
        3 -> p.scopeAtPosition3 = event.scope
        4 -> p.scopeAtPosition4 = event.scope
        5 -> p.scopeAtPosition5 = event.scope
        6 -> p.scopeAtPosition6 = event.scope
        7 -> p.scopeAtPosition7 = event.scope
        8 -> p.scopeAtPosition8 = event.scope
        9 -> p.scopeAtPosition9 = event.scope
        10 -> p.scopeAtPosition10 = event.scope
        11 -> p.scopeAtPosition11 = event.scope
        12 -> p.scopeAtPosition12 = event.scope
        13 -> p.scopeAtPosition13 = event.scope
        14 -> p.scopeAtPosition14 = event.scope
        else -> Unit
    }
    viewModel.editedLiveData.j(true)
}
