/*
 * Tracking helpers that first query RoomDao.countRooms and UserDao.getMinUserId, then pass the
 * event name, an id and data to TDUtils.track.
 */
package com.pelnorel.android.shard.ext

import com.pelnorel.android.shard.dao.RoomDao
import com.pelnorel.android.shard.dao.UserDao
import com.pelnorel.android.shard.util.TDUtils

/**
 * Sends with null data. Nothing is caught, so DAO or tracking failures reach the caller.
 */
fun trackLogAction(roomId : Long, className: String, eventName: String) {
  val roomCount = RoomDao.countRooms()
  val minUserId = UserDao.getMinUserId()

  TDUtils.track(eventName, roomId, null)
}

/**
 * Passes map as the event data and tokenId as the id. Nothing is caught.
 */
fun trackWithMap(className: String, track: String, map: LinkedHashMap<String, Any?>, tokenId: Long) {
  val roomCount = RoomDao.countRooms()
  val minUserId = UserDao.getMinUserId()

  TDUtils.track(track, tokenId, map)
  map.toString()
}
