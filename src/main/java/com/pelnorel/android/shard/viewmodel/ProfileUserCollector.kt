/*
 * Collects User values from a flow and copies each one into the view model's observable holders
 * for the profile screen. An empty user stops collection with UserNothingException and leaves the
 * holders untouched. Otherwise user is assigned first, and most of the remaining fields are read
 * back through currentUser(). Those fields include enabled flags derived from non-blank strings
 * and a flag for a profile that is not the current account.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.domain.usecase.ProfileUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUserCollector(private val viewModel: ProfileViewModel) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        // The comparison uses equality with User.empty, and the exception propagates out of emit,
        // ending the collection.
        if (value == User.empty) {
            throw ProfileUseCase.UserNothingException()
        } else {
            // Only introduction is taken from value directly; the other fields are read through
            // currentUser().
            viewModel.introduction.value = value.introduction
            viewModel.user.value = value
            viewModel.avatarUrl.value = viewModel.currentUser().avatarUrl
            viewModel.coverImageUrl.value = viewModel.currentUser().coverUrl
            viewModel.name.value = viewModel.currentUser().name
            // The toolbar shows the name and the note line the organization and department.
            viewModel.toolbarTitle.value = viewModel.currentUser().name
            viewModel.subtitle.value = viewModel.currentUser().organizationAndDepartment
            viewModel.organizationName.value = viewModel.currentUser().organization
            viewModel.pelnorelIdText.value = viewModel.currentUser().pelnorelId
            viewModel.title.value = viewModel.currentUser().title
            viewModel.department.value = viewModel.currentUser().department
            viewModel.email.value = viewModel.currentUser().mail
            viewModel.address.value = viewModel.currentUser().address
            viewModel.url.value = viewModel.currentUser().url
            viewModel.organizationTel.value = viewModel.currentUser().officeTel
            viewModel.organizationExt.value = viewModel.currentUser().extensionTel
            viewModel.mobile.value = viewModel.currentUser().cellularTel
            viewModel.facebook.value = viewModel.currentUser().facebookId
            viewModel.twitter.value = viewModel.currentUser().twitterId
            viewModel.skype.value = viewModel.currentUser().skypeId
            // Each enabled flag is true only for a non-blank string, so a value such as " " gives
            // false.
            viewModel.emailEnabled.value = viewModel.currentUser().mail.isNotBlank()
            viewModel.urlEnabled.value = viewModel.currentUser().url.isNotBlank()
            viewModel.organizationTelEnabled.value = viewModel.currentUser().officeTel.isNotBlank()
            viewModel.organizationExtEnabled.value = viewModel.currentUser().extensionTel.isNotBlank()
            viewModel.mobileEnabled.value = viewModel.currentUser().cellularTel.isNotBlank()
            viewModel.facebookEnabled.value = viewModel.currentUser().facebookId.isNotBlank()
            viewModel.twitterEnabled.value = viewModel.currentUser().twitterId.isNotBlank()
            // The cast requires a MultiAccountUseCaseImpl. For example, two accounts and a userId
            // different from accountId give true, while a single account gives false whatever the
            // ids are.
            viewModel.isOtherAccount.value =
                (viewModel.multiAccountUseCase as MultiAccountUseCaseImpl).hasMultipleAccounts() &&
                    viewModel.currentUser().userId != viewModel.accountId
        }
    }
}
