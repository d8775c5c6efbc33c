/*
 * Handles effects from the account view model. A NavigateToProfile effect starts the contact
 * profile screen with the effect's user name, id and avatar URL, and "account" as its last
 * argument.
 */
package com.pelnorel.android.shard.fragment

import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.viewmodel.AccountViewModel

internal class AccountEffectHandler(private val fragment: AccountFragment) {
    suspend operator fun invoke(effect: AccountViewModel.AccountEffect) {
        when (effect) {
            is AccountViewModel.AccountEffect.NavigateToProfile -> {
                // requireActivity throws when the fragment is detached, so effects must only be
                // collected while it is attached.
                fragment.startActivity(
                    ContactProfileActivity.newIntent(
                        fragment.requireActivity(),
                        effect.userName,
                        effect.userId,
                        effect.avatarUrl,
                        "account"
                    )
                )
            }
        }
    }
}
