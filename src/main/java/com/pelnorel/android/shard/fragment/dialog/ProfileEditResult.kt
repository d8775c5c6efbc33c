/*
 * Carries an activity result (request code, result code and Intent) through a Parcel.
 * writeToParcel and CREATOR must keep the same field order, two ints and then the Intent, or every
 * read after the first change shifts.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class ProfileEditResult(val requestCode: Int, val resultCode: Int, val data: Intent) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(requestCode)
        writeInt(resultCode)
        writeParcelable(data, flags)
    }

    /**
     * 0 because none of the contents are marked as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileEditResult> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads back in the order written: requestCode, resultCode, Intent. The !! turns a
                // null Intent into a NullPointerException.
                ProfileEditResult(
                    readInt(),
                    readInt(),
                    readParcelable<Intent>(ProfileEditResult::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ProfileEditResult?> = arrayOfNulls(size)
        }
    }
}
