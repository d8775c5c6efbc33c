package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.domain.usecase.ProfileUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUserCollector(private val viewModel: ProfileViewModel) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        // User.empty means no user, so the flow fails with UserNothingException and no field is
        // updated.
        if (value == User.empty) {
            throw ProfileUseCase.UserNothingException()
        } else {
            viewModel.introduction = value.introduction
            viewModel.user.value = value
            viewModel.avatarUrl.value = viewModel.currentUser().avatarUrl
            viewModel.coverUrl.value = viewModel.currentUser().coverUrl
            viewModel.name.value = viewModel.currentUser().name
            viewModel.organization.value = viewModel.currentUser().organization
            viewModel.pelnorelId.value = viewModel.currentUser().pelnorelId
            viewModel.title.value = viewModel.currentUser().title
            viewModel.department.value = viewModel.currentUser().department
            viewModel.mail.value = viewModel.currentUser().mail
            viewModel.address.value = viewModel.currentUser().address
            viewModel.url.value = viewModel.currentUser().url
            viewModel.officeTel.value = viewModel.currentUser().officeTel
            viewModel.extensionTel.value = viewModel.currentUser().extensionTel
            viewModel.cellularTel.value = viewModel.currentUser().cellularTel
            viewModel.facebookId.value = viewModel.currentUser().facebookId
            viewModel.twitterId.value = viewModel.currentUser().twitterId
            viewModel.skypeId.value = viewModel.currentUser().skypeId
            // These flags are false for empty or whitespace-only strings, not just empty ones.
            viewModel.hasMail.value = viewModel.currentUser().mail.isNotBlank()
            viewModel.hasUrl.value = viewModel.currentUser().url.isNotBlank()
            viewModel.hasOfficeTel.value = viewModel.currentUser().officeTel.isNotBlank()
            viewModel.hasExtensionTel.value = viewModel.currentUser().extensionTel.isNotBlank()
            viewModel.hasCellularTel.value = viewModel.currentUser().cellularTel.isNotBlank()
            viewModel.hasFacebookId.value = viewModel.currentUser().facebookId.isNotBlank()
            viewModel.hasTwitterId.value = viewModel.currentUser().twitterId.isNotBlank()
            // True only with multiple accounts and a profile whose userId differs from accountId.
            // The cast throws ClassCastException if multiAccountUseCase is another implementation.
            viewModel.isOtherAccount.value =
                (viewModel.multiAccountUseCase as MultiAccountUseCaseImpl).hasMultipleAccounts() &&
                    viewModel.currentUser().userId != viewModel.accountId
        }
    }
}
