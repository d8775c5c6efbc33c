/*
 * Logs a contact profile open event tagged with the selected account's connect type.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.shard.domainservice.TDTrackingService

internal suspend fun ProfileViewModel.trackOpenAction() {
    // The connect type is resolved for the selected account first, and its name is sent as
    // connect_type.
    val status = getContactConnectTypeUseCase.execute(selectedAccountId)
    val params = LinkedHashMap<String, Any>()
    params["source"] = source
    params["selected_account_id"] = selectedAccountId
    params["connect_type"] = status.name
    (profileTracker.trackingService as TDTrackingService).trackEventWithValue("contact_profile_open", 0L, params)
}
