/*
 * Logs two contact-add screen actions, back taps and tab selections, each by passing a one-entry
 * map keyed type to trackWithMap.
 */
package com.pelnorel.android.shard.tracker.contact.add

import com.pelnorel.android.shard.ext.trackWithMap

class ContactAddTracker {

  companion object {

    fun logTapBackAction(type: String) = trackWithMap("ContactAddTracker", track = "contact_add_tap_back_action", map =
    linkedMapOf("type" to type), 0L)

    fun logSelectTab(type: String) = trackWithMap("ContactAddTracker", track = "contact_add_select_tab", map = linkedMapOf
    ("type" to type), 0L)
  }
}
