/*
 * Sends the result of a cancel-confirm dialog to the list view that hosts it, chosen by type: 0
 * handles a received contact request, and any other value handles a sent contact search. The
 * contact is read from the result bundle, through ArgumentExtractors on API 33 and above or
 * getParcelable below that, and the view's handler then runs in a coroutine on that view's own
 * scope.
 */
package com.pelnorel.android.shard.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.shard.fragment.dialog.ContactRequestReceivedCancelConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.ContactRequestSentCancelConfirmDialog
import app.dialog.ArgumentExtractors
import kotlinx.coroutines.launch

/**
 * キャンセル確認ダイアログ結果リスナー
 */
class CancelConfirmResultListener(
  private val container: FrameLayout,
  private val type: Int
) : FragmentResultListener {
  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    when (type) {
      0 -> {
        // type 0 requires the container to be a ContactRequestReceivedListView, or this cast
        // throws ClassCastException.
        val receivedView = container as ContactRequestReceivedListView
        val contactRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          ArgumentExtractors.getContactRequestReceived(bundle) as ContactRequest?
        } else {
          @Suppress("DEPRECATION")
          bundle.getParcelable<Parcelable>(ContactRequestReceivedCancelConfirmDialog.RESULT_CONTACT_KEY2) as? ContactRequest
        }
        // A null request is not filtered out here and is passed on to handleCancelConfirmed as is.
        receivedView.scope.launch {
          receivedView.handleCancelConfirmed(contactRequest)
        }
      }

      else -> {
        val sentView = container as ContactRequestSentListView
        val contactSearch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          ArgumentExtractors.getContactSearchSent(bundle) as ContactSearch?
        } else {
          @Suppress("DEPRECATION")
          bundle.getParcelable<Parcelable>(ContactRequestSentCancelConfirmDialog.RESULT_CONTACT_KEY) as? ContactSearch
        } ?: return
        // Nothing is launched when no contact search is found or when it is not marked as sent.
        if (!contactSearch.isSent) return
        sentView.scope.launch {
          sentView.cancelSentRequest(contactSearch.contactId)
        }
      }
    }
  }
}
