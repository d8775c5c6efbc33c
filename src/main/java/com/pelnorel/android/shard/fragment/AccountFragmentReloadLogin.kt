/*
 * Runs login on the me object of the viewModel's account info use case, after casting both to
 * their Impl classes.
 */
package com.pelnorel.android.shard.fragment

import com.pelnorel.android.shard.model.MeImpl
import com.pelnorel.android.shard.usecase.AccountInfoUseCaseImpl

internal class AccountFragmentReloadLogin (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke() {
    ((`$fragment`.viewModel.accountInfoUseCase as AccountInfoUseCaseImpl).me as MeImpl).login()
  }
}
