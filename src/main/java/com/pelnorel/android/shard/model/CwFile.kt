/*
 * Models a chat file attachment that can be built from a database cursor, from a JSON object with
 * short keys, or from a Parcel, and can be written back to ContentValues or a Parcel. The category
 * and MIME type are worked out from the file name's extension on every access and are never stored
 * in a field. getDownloadUri finds a file of the same name in the public Downloads folder, through
 * MediaStore on Android Q and later and through a FileProvider path before that. The optional
 * PreSignedUrl is parceled after the other fields behind an int flag, so writeToParcel and
 * CwFile.Creator must keep the same order.
 */
package com.pelnorel.android.shard.model

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.ext.isAndroidQOrLater
import com.pelnorel.android.shard.helper.MediaHelper
import java.io.File
import java.text.Normalizer
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class CwFile(
    var id: Long = 0L,
    var accountId: Long = 0L,
    var groupId: Long = 0L,
    var roomId: Long = 0L,
    var chatId: String = "",
    var name: String = "",
    var size: Long = 0L,
    var readableSize: String = "",
    var date: String = "",
    var status: String = "",
    var preSignedUrl: PreSignedUrl? = null,
) : Parcelable {

    /**
     * True only when status is exactly "keep"; the check is case-sensitive, and the empty default
     * gives false.
     */
    val isKeep: Boolean
        get() = status == "keep"

    /**
     * The keys must match the table's column names; 10 is only the starting size, and the eleven
     * entries still fit. mimeType is worked out from name at call time, and preSignedUrl is not
     * stored.
     */
    fun toContentValues(): ContentValues = ContentValues(10).apply {
        put("_id", id)
        put("accountId", accountId)
        put("groupId", groupId)
        put("roomId", roomId)
        put("chatId", chatId)
        put("name", name)
        put("size", size)
        put("readableSize", readableSize)
        put("date", date)
        put("mimeType", mimeType)
        put("status", status)
    }

    /**
     * Returns a content Uri for the downloaded file named like this one; both branches find the
     * file by name only, not by id.
     */
    @Suppress("KotlinConstantConditions")
    fun getDownloadUri(context: Context): Uri {
        return if (isAndroidQOrLater()) {
            // With no sort order, the provider's default order decides which row comes first when
            // several files share the display name.
            val order = null
            CwApplication.instance.contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Downloads._ID),
                "_display_name=?",
                arrayOf(name),
                order
            ).use { c ->
                if (c == null || c.count == 0) {
                    throw IllegalStateException("File not found")
                }

                // Only the first matching row is used, even if more than one file has this display
                // name.
                c.moveToFirst()

                return@use try {
                    val id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                    ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
                } catch (e: Exception) {
                    throw IllegalStateException(e.message)
                }
            }
        } else {
            // Before Q the path is built directly under the public Downloads directory;
            // FileProvider.getUriForFile throws IllegalArgumentException if that path is outside
            // the provider's configured roots.
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                name
            )
            FileProvider.getUriForFile(context, MediaHelper.FILE_PROVIDER_AUTHORITY, file)
        }
    }

    // 0: image, 1: audio/video, 2: text, 3: PDF, -1: unsupported
    val fileCategory: Int
        get() {
            // The extension is lowercased with the app's current locale, while mimeType uses
            // Locale.US.
            val locale = CwLocale.getCurrentLocale()
            // With no dot, substringAfterLast returns the whole name, so "README" is checked as
            // "readme" and gives -1. "Photo.JPG" gives "jpg" and category 0.
            when (name.substringAfterLast(".").lowercase(locale)) {
                "3gp", "m4a", "m4v", "mp3", "mp4", "wav" -> {
                    return 1
                }
                "pdf" -> {
                    return 3
                }
                "txt" -> {
                    return 2
                }
                "bmp", "gif", "jpeg", "jpg", "png" -> {
                    return 0
                }
                "heic", "heif" -> {
                    // HEIC and HEIF count as images only on API 28 (P) and later; on older
                    // versions the case falls through to the final -1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        return 0
                    }
                }
                else -> return -1
            }
            // Only the heic/heif case on versions before P reaches this line.
            return -1
        }

    val mimeType: String
        get() {
            // This uses the last dot, like fileCategory: "report.v2.pdf" gives "pdf". An
            // unknown extension or no dot yields application/octet-stream.
            val fileExtIndex = name.lastIndexOf(".")
            val ext = if (fileExtIndex >= 0) name.substring(fileExtIndex + 1) else null
            // MimeTypeMap returns null for an extension it does not know, and the elvis then
            // supplies the generic type.
            return ext?.let { extension ->
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    extension.lowercase(Locale.US)
                )
            } ?: "application/octet-stream"
        }

    /**
     * The field order here is the exact order CwFile.Creator reads back; mimeType and fileCategory
     * are not written because they come from name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(accountId)
        out.writeLong(groupId)
        out.writeLong(roomId)
        out.writeString(chatId)
        out.writeString(name)
        out.writeLong(size)
        out.writeString(readableSize)
        out.writeString(date)
        out.writeString(status)
        // writeToParcel returns Unit, which is non-null, so the elvis branch writes 0 only when
        // preSignedUrl is null; otherwise 1 is followed by the nested body.
        preSignedUrl?.run {
            out.writeInt(1)
            this.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * A shareable-flag and Uri pair with value equality; it is parceled inline inside CwFile
     * instead of through writeParcelable.
     */
    class PreSignedUrl(
        val isEnableShare: Boolean,
        val uri: Uri,
    ) : Parcelable {

        /**
         * Two instances are equal when both the Uri and the share flag match, the same two fields
         * that hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is PreSignedUrl -> false
                uri != other.uri -> false
                isEnableShare != other.isEnableShare -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            // Adds 1 for enabled and 0 for disabled, so a Uri hash of 10 gives 310 or 311.
            result = 31 * result + if (isEnableShare) 1 else 0
            return result
        }

        override fun toString(): String {
            return "PreSignedUrl(uri=$uri, isEnableShare=$isEnableShare)"
        }

        /**
         * Uri first, then the flag as an int; the nested Creator reads them in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
            out.writeInt(if (isEnableShare) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PreSignedUrl> = Creator()
        }

        class Creator : Parcelable.Creator<PreSignedUrl> {
            override fun createFromParcel(parcel: Parcel): PreSignedUrl {
                // The non-null assertion holds because the writer always stores a Uri, which the
                // non-null uri property ensures.
                return PreSignedUrl(
                    uri = parcel.readParcelable(Uri::class.java.classLoader)!!,
                    isEnableShare = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PreSignedUrl?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * One shared instance with all defaults; every field is a var, so a change made to it is
         * seen wherever EMPTY is used.
         */
        val EMPTY = CwFile()

        @JvmField
        val CREATOR: Parcelable.Creator<CwFile> = Creator()

        /**
         * Columns are read by position, so the query must return _id through date at indexes 0 to
         * 8 and status at 10. Null text in columns 4, 5, 7 and 8 becomes an empty string, and
         * preSignedUrl stays null.
         */
        fun fromCursor(cursor: Cursor): CwFile {
            return CwFile(
                id = cursor.getLong(0),
                accountId = cursor.getLong(1),
                groupId = cursor.getLong(2),
                roomId = cursor.getLong(3),
                chatId = cursor.getString(4) ?: "",
                name = cursor.getString(5) ?: "",
                size = cursor.getLong(6),
                readableSize = cursor.getString(7) ?: "",
                date = cursor.getString(8) ?: "",
                status = cursor.getString(10),
            )
        }

        /**
         * A missing key or a non-primitive value falls back to 0 or an empty string. roomId tries
         * "rid", then defaultRoomId, then 0: {"fn":"a.txt"} with defaultRoomId 5 gives roomId 5
         * and id 0. readableSize is not read and stays empty.
         */
        fun fromJson(json: JsonObject, defaultRoomId: Long? = null): CwFile {
            // The name is normalized to NFC below, so a decomposed accented name compares equal to
            // its composed form, for example in the display-name lookup in getDownloadUri.
            val fileName = (json["fn"] as? JsonPrimitive)?.content ?: ""

            return CwFile(
                id = (json["id"] as? JsonPrimitive)?.longOrNull ?: 0L,
                accountId = (json["aid"] as? JsonPrimitive)?.longOrNull ?: 0L,
                groupId = (json["gid"] as? JsonPrimitive)?.longOrNull ?: 0L,
                roomId = (json["rid"] as? JsonPrimitive)?.longOrNull ?: defaultRoomId ?: 0L,
                chatId = (json["cid"] as? JsonPrimitive)?.content ?: "",
                name = Normalizer.normalize(fileName, Normalizer.Form.NFC),
                size = (json["fz"] as? JsonPrimitive)?.longOrNull ?: 0L,
                date = (json["tm"] as? JsonPrimitive)?.content ?: "",
                status = (json["st"] as? JsonPrimitive)?.content ?: "",
            )
        }
    }

    /**
     * Reads fields in writeToParcel's order; the string assertions hold because the writer only
     * writes non-null properties, and the final int flag decides whether a PreSignedUrl body
     * follows.
     */
    class Creator : Parcelable.Creator<CwFile> {
        override fun createFromParcel(parcel: Parcel): CwFile {
            return CwFile(
                id = parcel.readLong(),
                accountId = parcel.readLong(),
                groupId = parcel.readLong(),
                roomId = parcel.readLong(),
                chatId = parcel.readString()!!,
                name = parcel.readString()!!,
                size = parcel.readLong(),
                readableSize = parcel.readString()!!,
                date = parcel.readString()!!,
                status = parcel.readString()!!,
                preSignedUrl = if (parcel.readInt() != 0) PreSignedUrl.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CwFile?> {
            return arrayOfNulls(size)
        }
    }
}
