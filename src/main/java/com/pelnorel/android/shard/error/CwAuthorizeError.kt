/*
 * An Error that can also be passed as a Parcelable, carrying a message, a reason string and a
 * Bundle of arguments. CwAuthorizeErrorEvent wraps one, or null, so it can be sent as an event.
 */
package com.pelnorel.android.shard.error

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class CwAuthorizeError(override val message: String, val reason: String = "", val arguments: Bundle = Bundle()) : Error(message), Parcelable {
  class CwAuthorizeErrorEvent(val error: CwAuthorizeError? = null)

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CwAuthorizeError> {
      override fun createFromParcel(source: Parcel): CwAuthorizeError {
        // Reads the fields in the order writeToParcel writes them: message, reason, then
        // arguments. Changing either side alone breaks unparceling, and each !! throws if a read
        // comes back null.
        return CwAuthorizeError(source.readString()!!, source.readString()!!, source.readBundle(CwAuthorizeError::class.java.classLoader)!!)
      }

      override fun newArray(size: Int): Array<CwAuthorizeError?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(message)
      writeString(reason)
      writeBundle(arguments)
    }
  }
}
