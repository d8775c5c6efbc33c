/*
 * Confirmation dialog for sending a contact request to a searched user. onCreateDialog and
 * onCancel both read the same two arguments: a ContactSearchUser under "contact_search_user" and
 * the "contact_is_limit_reached" flag. The flag chooses the message and whether a title appears.
 * Both buttons hand this dialog, the user and the flag to ContactAddConfirmClickListener, which
 * tells them apart by code 0 or 1. Cancellation is reported through a view model owned by the
 * parent fragment.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.viewmodel.ContactAddSearchRequestConfirmDialogViewModel
import app.dialog.ContactAddConfirmClickListener
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint(DialogFragment::class)
class ContactAddSearchRequestConfirmDialog : Hilt_ContactAddSearchRequestConfirmDialog() {

    companion object {
        val REQUEST_KEY = "ContactAddSearchRequestConfirmDialog" + "#" + "KEY_REQUEST"
        const val RESULT_CONTACT_SEARCH_USER = "ContactAddSearchRequestConfirmDialog" + "#" + "KEY_RESULT_CONTACT_SEARCH_USER"
    }

    /**
     * Because the owner is the parent fragment, the dialog must be shown as a child fragment:
     * requireParentFragment throws IllegalStateException otherwise. The view model instance is the
     * one the parent holds.
     */
    internal val viewModel: ContactAddSearchRequestConfirmDialogViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Runs on back press or outside touch and reports DialogCancelType.OTHER; a missing argument
     * reports ContactSearchUser.empty's id instead of failing.
     */
    override fun onCancel(dialog: DialogInterface) {
        val bundle = requireArguments()
        // The typed getParcelable overload exists from API 33 on
        val parcelable: ContactSearchUser? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("contact_search_user", ContactSearchUser::class.java)
        } else {
            // Before API 33, the untyped read plus a safe cast turns a value of another type into
            // null rather than throwing.
            bundle.getParcelable<Parcelable>("contact_search_user") as? ContactSearchUser
        }
        val arg = parcelable ?: ContactSearchUser.empty
        viewModel.onConfirmCanceled(
            arg.accountId, DialogCancelType.OTHER, requireArguments().getBoolean("contact_is_limit_reached")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arg = requireArguments()
        val parcelable: ContactSearchUser? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getParcelable("contact_search_user", ContactSearchUser::class.java)
        } else {
            arg.getParcelable<Parcelable>("contact_search_user") as? ContactSearchUser
        }
        // A missing or mistyped argument falls back to ContactSearchUser.empty, so the prompt
        // shows that object's name instead of failing.
        val contactSearchUser = parcelable ?: ContactSearchUser.empty
        // getBoolean defaults to false, so without the flag the dialog shows the plain request
        // prompt with no title.
        val isLimitReached = requireArguments().getBoolean("contact_is_limit_reached")
        val message = if (isLimitReached)
            getString(R.string.contact_other_contacts_limit_reached, contactSearchUser.name)
        else
            getString(R.string.contact_request_send_ask, contactSearchUser.name)
        // The positive button carries code 0 and the negative code 1. Both listeners receive the
        // same user and flag, so they can report identical context.
        return AlertDialog.Builder(requireActivity())
            .apply {
                // Only the limit-reached case gets a title; the normal ask is message-only.
                if (isLimitReached) {
                    setTitle(R.string.contact_request_send)
                }
            }
            .setMessage(message)
            .setPositiveButton(
                R.string.yes,
                ContactAddConfirmClickListener(
                    this,
                    contactSearchUser,
                    isLimitReached,
                    0
                )
            )
            .setNegativeButton(
                R.string.no,
                ContactAddConfirmClickListener(
                    this,
                    contactSearchUser,
                    isLimitReached,
                    1
                )
            )
            .create()
    }
}
