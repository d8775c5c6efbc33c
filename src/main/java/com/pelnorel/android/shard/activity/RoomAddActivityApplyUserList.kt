/*
 * Gives the members to the adapter first, then shows the user list, or the empty view when there
 * are none.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.model.Member

internal fun RoomAddActivity.applyUserList(members: List<Member>) {
  with(RoomAddActivity) {
    adapter.updateMembers(members)
    if (members.isEmpty()) {
      showEmptyView(false)
    } else {
      showUserList()
    }
  }
}
