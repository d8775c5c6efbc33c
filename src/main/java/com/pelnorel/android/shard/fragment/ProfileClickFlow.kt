/*
 * Forwards the profile tap to the view model's onProfileClicked, nothing more.
 */
package com.pelnorel.android.shard.fragment

internal class ProfileClickFlow(private val accountFragment: AccountFragment) {
    suspend operator fun invoke() {
        accountFragment.viewModel.onProfileClicked()
    }
}
