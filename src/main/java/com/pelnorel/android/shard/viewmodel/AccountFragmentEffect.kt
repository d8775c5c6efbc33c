/*
 * A closed set of five singleton effects, so a when over them can be exhaustive without an else
 * branch.
 */
package com.pelnorel.android.shard.viewmodel

sealed class AccountFragmentEffect {
    object GoToSearchUser : AccountFragmentEffect()
    object ShowProfileLinkShareSheet : AccountFragmentEffect()
    object GoToShareProfileLink : AccountFragmentEffect()
    object GoToInviteByEmail : AccountFragmentEffect()
    object GoToInviteByAddress : AccountFragmentEffect()
}
