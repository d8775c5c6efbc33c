/*
 * Holds a use case, a pre-register URI builder and an account list for the multi-account screen.
 * The list starts empty, and only same-module code may reassign it.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.model.MultiAccount
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.ui.register.PreRegisterUriBuilder

/**
 * マルチアカウント画面のViewModel。
 */
class MultiAccountViewModel(
    internal val multiAccountUseCase: MultiAccountUseCase,
    internal val preRegisterUriBuilder: PreRegisterUriBuilder
) : ViewModel() {

    var accounts = emptyList<MultiAccount>()
        internal set

}
