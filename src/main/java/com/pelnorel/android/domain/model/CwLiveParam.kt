/*
 * Carries the parameters needed to open or answer a live session for a room and account, such as
 * whether it came from a notification or is a rejection. It is passed as a Parcelable.
 * writeToParcel and CREATOR must list the fields in the same order, because Parcel data has no
 * names.
 */
package com.pelnorel.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CwLiveParam constructor(
        val liveId: String,
        val roomId: Long,
        val roomTitle: String,
        val caller: String,
        val accountId: Long,
        val fromNotification: Boolean = false,
        val reject: Boolean = false,
        val isAccountChanged: Boolean = false
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CwLiveParam> = object : Parcelable.Creator<CwLiveParam> {
      override fun createFromParcel(parcel: Parcel): CwLiveParam {
        return CwLiveParam(
                liveId = parcel.readString()!!,
                roomId = parcel.readLong(),
                roomTitle = parcel.readString()!!,
                caller = parcel.readString()!!,
                accountId = parcel.readLong(),
                fromNotification = parcel.readInt() != 0,
                reject = parcel.readInt() != 0,
                isAccountChanged = parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<CwLiveParam?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans become the ints 1 or 0. CREATOR reads any non-zero value as true, so adding a field
   * here needs the matching read in CREATOR at the same position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(liveId)
      writeLong(roomId)
      writeString(roomTitle)
      writeString(caller)
      writeLong(accountId)
      writeInt(if (fromNotification) 1 else 0)
      writeInt(if (reject) 1 else 0)
      writeInt(if (isAccountChanged) 1 else 0)
    }
  }

}
