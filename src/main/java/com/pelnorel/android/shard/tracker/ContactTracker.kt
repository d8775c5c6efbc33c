/*
 * Logs contact tab selections through trackWithMap, sending the chosen tab type under the single
 * map key type.
 */
package com.pelnorel.android.shard.tracker

import com.pelnorel.android.shard.ext.trackWithMap

class ContactTracker {

  companion object {
    fun logSelectTab(type: String) = trackWithMap("ContactTracker", track = "contact_select_tab", map =
    linkedMapOf("type" to type), 0L)
  }
}
