/*
 * Holds one file's metadata and moves it between Android components as a Parcelable. fromJson
 * builds an instance from a compact JSON object, and writeToParcel and CREATOR must keep the same
 * field order to rebuild it. PreSignedUrl is nested in that same parcel after a 0/1 presence flag,
 * and it uses its own reversed layout. getMimeType works out a MIME type only from the extension
 * of name.
 */
package com.pelnorel.android.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import java.text.Normalizer
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class CwFile(
  var id: Long = 0,
  var accountId: Long = 0,
  var groupId: Long = 0,
  var roomId: Long = 0,
  var chatId: String = "",
  var name: String = "",
  var fileSize: Long = 0,
  val readableSize: String = "",
  var date: String = "",
  var status: String = "",
  var preSignedUrl: PreSignedUrl? = null
) : Parcelable {

  /**
   * In the parcel the uri is written first and the boolean second, as an int. That is the reverse
   * of the constructor order, so createFromParcel and writeToParcel must change together.
   */
  data class PreSignedUrl(
    val isEnableShare: Boolean,
    val uri: Uri
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PreSignedUrl> = object : Parcelable.Creator<PreSignedUrl> {
        override fun createFromParcel(parcel: Parcel): PreSignedUrl {
          val uri = parcel.readParcelable<Uri>(PreSignedUrl::class.java.classLoader)
          // Any non-zero int reads as true, which matches the 1 or 0 that writeToParcel writes.
          val isEnableShare = parcel.readInt() != 0
          return PreSignedUrl(isEnableShare, uri!!)
        }

        override fun newArray(size: Int): Array<PreSignedUrl?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * The hash mixes the same two fields that the data-class equals compares, so equal values
     * still give equal hashes.
     */
    override fun hashCode(): Int {
      return uri.hashCode() * 31 + isEnableShare.hashCode()
    }

    override fun toString(): String {
      return "PreSignedUrl(uri=$uri, isEnableShare=$isEnableShare)"
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(uri, flags)
      out.writeInt(if (isEnableShare) 1 else 0)
    }
  }

  companion object {

    /**
     * This is a shared instance with every id 0, every string empty and no URL.
     */
    @JvmField
    val EMPTY = CwFile()

    @JvmField
    val CREATOR: Parcelable.Creator<CwFile> = object : Parcelable.Creator<CwFile> {
      // Fields are read in exactly the order writeToParcel writes them. The trailing int is the
      // presence flag: 0 gives a null preSignedUrl, and any other value reads the URL's fields
      // inline.
      override fun createFromParcel(parcel: Parcel): CwFile {
        return CwFile(
          parcel.readLong(),
          parcel.readLong(),
          parcel.readLong(),
          parcel.readLong(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readLong(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else PreSignedUrl.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<CwFile?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Each key counts only if it holds a JSON primitive. A missing, non-primitive or non-numeric
     * value falls back to 0 or "". readableSize and preSignedUrl keep their empty defaults.
     */
    fun fromJson(json: JsonObject, inputRoomId: Long? = null): CwFile {
      val tmpFileName = (json["fn"] as? JsonPrimitive)?.content ?: ""
      // NFC turns decomposed accents (a base letter plus a combining mark) into single precomposed
      // characters. This lets equal-looking names compare equal.
      val fileName = Normalizer.normalize(tmpFileName, Normalizer.Form.NFC)
      return CwFile().apply {
        this@apply.id = (json["id"] as? JsonPrimitive)?.longOrNull ?: 0L
        this@apply.accountId = (json["aid"] as? JsonPrimitive)?.longOrNull ?: 0L
        groupId = (json["gid"] as? JsonPrimitive)?.longOrNull ?: 0L
        // If "rid" is absent and inputRoomId is 42, roomId becomes 42. If both are missing, it
        // becomes 0.
        roomId = (json["rid"] as? JsonPrimitive)?.longOrNull ?: inputRoomId ?: 0L
        chatId = (json["cid"] as? JsonPrimitive)?.content ?: ""
        name = fileName
        fileSize = (json["fz"] as? JsonPrimitive)?.longOrNull ?: 0L
        date = (json["tm"] as? JsonPrimitive)?.content ?: ""
        status = (json["st"] as? JsonPrimitive)?.content ?: ""
      }
    }
  }

  /**
   * For "Report.PDF" the extension becomes "pdf", and the result is whatever MimeTypeMap maps it
   * to. With no dot, or with an unknown extension, the result is "application/octet-stream" when
   * isBinary is true and "" otherwise.
   */
  fun getMimeType(isBinary: Boolean): String {
    var type = if (isBinary) "application/octet-stream" else ""
    val extPointIndex = name.lastIndexOf(".")
    if (extPointIndex >= 0) {
      val fileExtension = name.substring(extPointIndex + 1).lowercase(Locale.US)
      val extensionType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
      if (extensionType != null) type = extensionType
    }
    return type
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order here is the contract that CREATOR.createFromParcel reads back.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(id)
    out.writeLong(accountId)
    out.writeLong(groupId)
    out.writeLong(roomId)
    out.writeString(chatId)
    out.writeString(name)
    out.writeLong(fileSize)
    out.writeString(readableSize)
    out.writeString(date)
    out.writeString(status)
    // The URL is written inline instead of through writeParcelable. That is why CREATOR calls
    // PreSignedUrl.CREATOR directly after the flag.
    preSignedUrl.let {
      if (it == null) out.writeInt(0) else {
        out.writeInt(1)
        it.writeToParcel(out, flags)
      }
    }
  }
}
