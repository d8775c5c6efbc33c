package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.ui.register.PreRegisterUriBuilder

/**
 * マルチアカウント画面のViewModel。
 */
class MultiAccountViewModel(
    private val multiAccountUseCase: MultiAccountUseCase,
    private val preRegisterUriBuilder: PreRegisterUriBuilder
) : ViewModel() {

    var accounts = emptyList<AccountListItem>()
        private set

}
