/*
 * Routes fragment results from two dialogs into the search list fragment's addSearchViewModel,
 * picking the dialog by the kind given at construction, not by requestKey. Kind 0 reads a
 * ContactSearchUser out of the bundle and requests a contact action for it. Other kinds turn the
 * message dialog's OK or cancel into the learn-more or cancel actions.
 */
package app.dispatch

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import app.dialog.ArgumentExtractors
import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.shard.fragment.ContactSearchListFragment
import com.pelnorel.android.shard.fragment.dialog.ContactAddSearchRequestConfirmDialog

class FragmentResultHandler(
    val fragment: ContactSearchListFragment,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        var key: String
        // Kind 0 handles the contact-request confirm result. Any other value handles the simple
        // message dialog result.
        when (kind) {
            0 -> {
                key =
                    ContactAddSearchRequestConfirmDialog.RESULT_CONTACT_SEARCH_USER
                // On API 33 and up, the user is read through ArgumentExtractors. Older versions
                // call the untyped getParcelable with key and drop any value that is not a
                // ContactSearchUser. A missing or wrong value gives null, so no action runs.
                val r: ContactSearchUser? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ArgumentExtractors.getSearchUserArg(bundle) as Parcelable?
                    } else {
                        val parcelable: Parcelable? =
                            bundle.getParcelable(key)
                        if (parcelable is ContactSearchUser) parcelable else null
                    } as ContactSearchUser?
                r?.let { user ->
                    fragment.addSearchViewModel.onRequestContactAction(user)
                }
            }

            else -> {
                if (SimpleMessageDialog.isResultOk(bundle)) {
                    fragment.addSearchViewModel.onContactLimitedLearnMoreAction()
                } else {
                    // Not OK passes whether result_code equals 2. A missing code reads as 0,
                    // giving false.
                    fragment.addSearchViewModel.onContactLimitedCancelAction(
                        bundle.getInt("result_code") == 2
                    )
                }
            }
        }
    }
}
