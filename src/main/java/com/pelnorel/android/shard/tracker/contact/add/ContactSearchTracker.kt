/*
 * Logs a cancel tap on the contact search confirmation, sending the selected account id and a type
 * through trackWithMap in a two-entry ordered map.
 */
package com.pelnorel.android.shard.tracker.contact.add

import com.pelnorel.android.shard.ext.trackWithMap

class ContactSearchTracker {

  data class SelectedAccount(val accountId: Long)

  companion object {
    fun logConfirmTapCancelAction(selectedAccount: SelectedAccount, type: String) =
      trackWithMap(
        "ContactSearchTracker",
        track = "contact_add_user_search_confirm_tap_cancel_action",
        map = linkedMapOf(
          "selected_account_id" to selectedAccount.accountId,
          "type" to type
        ),
        0L
      )

    /**
     * Fixes type to "other", so for account 42 the logged map is selected_account_id 42 and type
     * other.
     */
    fun logDefaultConfirmTapCancelAction(selectedAccount: SelectedAccount) =
      logConfirmTapCancelAction(selectedAccount, "other")
  }
}
