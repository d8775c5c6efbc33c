/*
 * Bundles a live session's ids, room title, caller and three flags as a Parcelable. writeToParcel
 * and Creator must keep the same field order.
 */
package com.pelnorel.android.shard.model

import android.os.Parcel
import android.os.Parcelable

data class CwLiveParam(
    val liveId: String,
    val roomId: Long,
    val roomTitle: String,
    val caller: String,
    val accountId: Long,
    val fromNotification: Boolean = false,
    val reject: Boolean = false,
    val isAccountChanged: Boolean = false,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(liveId)
        out.writeLong(roomId)
        out.writeString(roomTitle)
        out.writeString(caller)
        out.writeLong(accountId)
        // Each Boolean is stored as an int, 1 for true and 0 for false, and read back as true for
        // any non-zero value.
        out.writeInt(if (fromNotification) 1 else 0)
        out.writeInt(if (reject) 1 else 0)
        out.writeInt(if (isAccountChanged) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CwLiveParam> = Creator()
    }

    class Creator : Parcelable.Creator<CwLiveParam> {
        /**
         * Reads in exactly writeToParcel's order; the string assertions hold because liveId,
         * roomTitle and caller are non-null properties written unchanged.
         */
        override fun createFromParcel(parcel: Parcel): CwLiveParam {
            return CwLiveParam(
                liveId = parcel.readString()!!,
                roomId = parcel.readLong(),
                roomTitle = parcel.readString()!!,
                caller = parcel.readString()!!,
                accountId = parcel.readLong(),
                fromNotification = parcel.readInt() != 0,
                reject = parcel.readInt() != 0,
                isAccountChanged = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CwLiveParam?> {
            return arrayOfNulls(size)
        }
    }
}
