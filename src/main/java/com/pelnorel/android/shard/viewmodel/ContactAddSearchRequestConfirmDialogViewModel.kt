/*
 * Records analytics for the confirm dialog shown when a user searches for someone to add as a
 * contact. Tapping OK and cancelling both launch a coroutine in viewModelScope. Each coroutine
 * fetches the current external contact count, builds an ordered parameter map and sends a named
 * event with the value 0 through TDTrackingService.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.contact.GetContactCountUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.tracker.generated.ContactAddSearchTracker
import kotlinx.coroutines.launch

class ContactAddSearchRequestConfirmDialogViewModel(
  private val getContactCountUseCase: GetContactCountUseCase,
  trackingService: TrackingService
) : ViewModel() {

  private val tracker: ContactAddSearchTracker = ContactAddSearchTracker(trackingService)

  fun onConfirmTapped(selectedAccountId: Long, partnerExternalContactLimited: Boolean) {
    // The count is fetched inside the coroutine, so the event reports it as of the tap; if the
    // ViewModel is cleared first, the launch is cancelled and no event is sent.
    viewModelScope.launch {
      val externalContactCount: Int = getContactCountUseCase.execute().externalCount
      // linkedMapOf keeps insertion order, so the parameters reach the tracker in the order they
      // are listed.
      val params = linkedMapOf<String, Any>(
        "selected_account_id" to selectedAccountId,
        "external_contact_count" to externalContactCount,
        "partner_external_contact_limited" to partnerExternalContactLimited
      )
      (tracker.trackingService as TDTrackingService).trackEventWithValue(
        "contact_add_user_search_confirm_tap_ok",
        0L,
        params
      )
    }
  }

  fun onConfirmCanceled(
      selectedAccountId: Long,
      type: DialogCancelType,
      partnerExternalContactLimited: Boolean
  ) {
    viewModelScope.launch {
      val externalContactCount: Int = getContactCountUseCase.execute().externalCount
      val params = linkedMapOf<String, Any>(
        "selected_account_id" to selectedAccountId,
        "type" to type,
        "external_contact_count" to externalContactCount,
        "partner_external_contact_limited" to partnerExternalContactLimited
      )
      (tracker.trackingService as TDTrackingService).trackEventWithValue(
        "contact_add_user_search_confirm_tap_cancel_action",
        0L,
        params
      )
    }
  }

}
