/*
 * Sets the view model's room id from the ROOM_ID extra, using -1 when it is absent, then
 * initializes the user list.
 */
package com.pelnorel.android.shard.activity

internal suspend fun RoomAddActivity.setupRoom() {
  with(RoomAddActivity) {
    val roomId = intent.getLongExtra("ROOM_ID", -1L)
    viewModel.setRoomId(roomId)
    initializeUserList()
  }
}
