/*
 * Deletes a contact through the view model of the list view, then reports the result to the user
 * with a notice.
 */
package com.pelnorel.android.shard.view

import com.pelnorel.android.domain.model.User
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.deleteContactAndNotify(
    view: ContactListView,
    user: User,
) {
    view.viewModel.deleteContact(user)
        .onSuccess {
            // On success, this child of the receiver scope refetches the list and shows the
            // deleted notice on the main dispatcher. Cancelling the receiver scope drops both.
            launch(Dispatchers.Main) {
                view.viewModel.fetchContactUsers()
                view.context.showNotice(false, R.string.deleted)
            }
        }
        .onFailure {
            view.context.showNotice(false, R.string.delete_failed)
        }
}
