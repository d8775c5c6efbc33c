/*
 * Carries the values returned for starting a live session: room, member limit, app id, access
 * token, message key and whether video starts muted. It travels as a Parcelable, with
 * writeToParcel and CREATOR keeping the same field order.
 */
package com.pelnorel.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CwLiveStart constructor(
        val liveId: String,
        val roomId: Long,
        val limitNum: Int,
        val appId: String,
        val accessToken: String,
        val realTimeMessageKey: String,
        val videoMuted: Boolean
) : Parcelable {

  /**
   * Only the four strings are checked, and blank or whitespace-only values fail. roomId and
   * limitNum are not checked, so 0 still passes.
   */
  fun isValid(): Boolean {
    return liveId.isNotBlank() && appId.isNotBlank() && accessToken.isNotBlank() && realTimeMessageKey.isNotBlank()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CwLiveStart> = object : Parcelable.Creator<CwLiveStart> {
      override fun createFromParcel(parcel: Parcel): CwLiveStart {
        return CwLiveStart(
                liveId = parcel.readString()!!,
                roomId = parcel.readLong(),
                limitNum = parcel.readInt(),
                appId = parcel.readString()!!,
                accessToken = parcel.readString()!!,
                realTimeMessageKey = parcel.readString()!!,
                videoMuted = parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<CwLiveStart?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Keep this order in step with CREATOR.createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(liveId)
      writeLong(roomId)
      writeInt(limitNum)
      writeString(appId)
      writeString(accessToken)
      writeString(realTimeMessageKey)
      writeInt(if (videoMuted) 1 else 0)
    }
  }
}
